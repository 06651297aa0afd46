/*
 * Shows photo records as RecyclerView rows: each bind fills the timestamp, the
 * tour/unloading/order/package texts, the thumbnail, the delete button and the background of one
 * row from an AdapterItem in the inherited visible list. Which text rows are shown depends on the
 * photo's subject type, and only packing photos show order and package. After every bind,
 * including binds of items that carry no record, the AdapterItem with its holder attached is
 * pushed to bindEvent observers. Delete clicks are passed on as adapter positions to
 * itemDeleteClickListener, and handlerFactory wraps a new adapter in a ViewHandler.
 */
package com.garrolor.furnitourrauch.ui.common.camera

import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.adapters.AdapterItem
import com.garrolor.furnitourrauch.adapters.OnItemClickListener
import com.garrolor.furnitourrauch.adapters.viewadapters.BaseViewAdapter
import com.garrolor.furnitourrauch.adapters.viewadapters.ViewHandler
import com.garrolor.furnitourrauch.common.controls.DisplayText
import com.garrolor.furnitourrauch.common.controls.customcontrols.DisplayValueTextView
import com.garrolor.furnitourrauch.common.data.repository.Repository
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObservable
import com.garrolor.furnitourrauch.common.typeconverters.CommonInstantFormats
import com.garrolor.furnitourrauch.data.SpanBuilder
import com.garrolor.furnitourrauch.data.database.internal.photoItem.PhotoItem
import com.garrolor.furnitourrauch.data.database.internal.photoItem.Subjecttyp

/**
 * Rows are AdapterItem wrappers, so an item may exist without a Record; onBindViewHolder handles
 * that case separately.
 */
class PhotolistingViewAdapter : BaseViewAdapter<AdapterItem<PhotolistingViewAdapter.Record>, PhotolistingViewAdapter.Holder>() {
    /**
     * Pairs a photo with the flag that picks the row's background; both fields are var, so a
     * record can be changed in place before the row is rebound.
     */
    class Record(
        var photoItem: PhotoItem,
        var isForeignPhoto: Boolean
    ) {
    }

    //region Create View Holder
    class Holder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Every view is looked up once per holder in init, so binding a recycled row does not
         * search the view tree again; every id used here must exist in the photolisting_rvrecord
         * layout inflated in onCreateViewHolder.
         */
        internal var mode_layout: ConstraintLayout
        internal var selector_layout: ConstraintLayout
        internal var image_layout: ConstraintLayout
        internal var image_outercontainer_layout: LinearLayout
        internal var image_innercontainer_layout: LinearLayout
        internal var image_image: ImageView
        internal var data_layout: ConstraintLayout
        internal var data_titles_layout: ConstraintLayout
        internal var data_title_timestamp: DisplayValueTextView
        internal var data_title_tour: DisplayValueTextView
        internal var data_title_unloading: DisplayValueTextView
        internal var data_title_order: DisplayValueTextView
        internal var data_title_package: DisplayValueTextView
        internal var data_values_layout: ConstraintLayout
        internal var data_value_timestamp: DisplayValueTextView
        internal var data_value_tour: DisplayValueTextView
        internal var data_value_unloading: DisplayValueTextView
        internal var data_value_order: DisplayValueTextView
        internal var data_value_package: DisplayValueTextView
        internal var buttonDelete: ImageButton

        init {
            mode_layout = itemView.findViewById(R.id.mode_layout)
            selector_layout = itemView.findViewById(R.id.selector_layout)
            image_layout = itemView.findViewById(R.id.image_layout)
            image_outercontainer_layout = itemView.findViewById(R.id.image_outercontainer_layout)
            image_innercontainer_layout = itemView.findViewById(R.id.image_innercontainer_layout)
            image_image = itemView.findViewById(R.id.image_image)
            data_layout = itemView.findViewById(R.id.data_layout)
            data_titles_layout = itemView.findViewById(R.id.data_titles_layout)
            data_title_timestamp = itemView.findViewById(R.id.data_title_timestamp)
            data_title_tour = itemView.findViewById(R.id.data_title_tour)
            data_title_unloading = itemView.findViewById(R.id.data_title_unloading)
            data_title_order = itemView.findViewById(R.id.data_title_order)
            data_title_package = itemView.findViewById(R.id.data_title_package)
            data_values_layout = itemView.findViewById(R.id.data_values_layout)
            data_value_timestamp = itemView.findViewById(R.id.data_value_timestamp)
            data_value_tour = itemView.findViewById(R.id.data_value_tour)
            data_value_unloading = itemView.findViewById(R.id.data_value_unloading)
            data_value_order = itemView.findViewById(R.id.data_value_order)
            data_value_package = itemView.findViewById(R.id.data_value_package)
            buttonDelete = itemView.findViewById(R.id.buttonDelete)
        }
    }

    /**
     * Receives the row's adapter position on a delete click; while it is null, clicks do nothing.
     */
    var itemDeleteClickListener: OnItemClickListener? = null

    //region MBindEventTrigger
    private val mBindEventTrigger = Repository<AdapterItem<Record>>("mBindEventTrigger", 10)
    /**
     * Public read side of mBindEventTrigger, which fires once at the end of each onBindViewHolder
     * with the AdapterItem whose holder was just set.
     */
    val bindEvent = RepositoryObservable(mBindEventTrigger);

    //endregion
    //region ValueoversizeClickEventTrigger
    private val valueoversizeClickEventTrigger =
        Repository<TextView>("valueoversizeClickEventTrigger", 10)
    val valueoversizeClickEvent = RepositoryObservable(valueoversizeClickEventTrigger)
    //endregion

    //endregion


    //region On Create View Holder
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): Holder {
        // Passes attachToRoot false because RecyclerView adds the row view to the parent itself.
        val itemView =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.photolisting_rvrecord, viewGroup, false)
        return Holder(itemView)
    }
    //endregion

    //region On Bind View Holder
    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Position indexes the inherited visible list, not the full data set.
        val adapterItem = mVisibles.get(position)
        val atLife = adapterItem
        // Storing the holder on the item lets bindEvent observers reach this row's views.
        atLife.holder = holder

        Log.d("Test", "onBindViewHolder " + position)

        // observers are notified even when the item carries no record
        val value = atLife.value ?: run {
            // Returning here skips all view setup, so a recycled holder keeps whatever the
            // previous item put into it.
            mBindEventTrigger.notifyObservers(atLife)
            return
        }

        // Formats the photo's time id as a day-month-year hour-minute-second string.
        holder.data_value_timestamp.setText(
            CommonInstantFormats.dd_mm_yyyy_hh_nn_ss.toForeign(
                value.photoItem.timeID.instant
            )
        )

        // The click lambda reads itemDeleteClickListener through this reference when clicked, so a
        // listener set after binding is still used.
        val me = this

        // One builder per text row; all four are merged and set after the branch even when left
        // empty, so every value view is overwritten on each bind.
        val tourSb = SpanBuilder()
        val unloadingSb = SpanBuilder()
        val orderSb = SpanBuilder()
        val packageSb = SpanBuilder()

        // Every branch sets the order and package visibility because holders are recycled: a row
        // that showed a packing photo and is reused for an unloading-point photo would otherwise
        // keep those rows visible.
        when (value.photoItem.subjecttyp) {
            Subjecttyp.Unloadingpoint -> {
                // When the cast yields null, tour and unloading stay empty but remain visible, and
                // only order and package are hidden.
                val pip = value.photoItem.asUnloadingpoint()
                if (pip != null) {
                    tourSb.add(pip.tourNr)
                    unloadingSb.add(pip.haengerMaschinenwagen, 1)
                    unloadingSb.add(" ")
                    unloadingSb.add(pip.ladefolge2, 1)
                }
                holder.data_title_order.setVisibility(View.GONE)
                holder.data_value_order.setVisibility(View.GONE)
                holder.data_title_package.setVisibility(View.GONE)
                holder.data_value_package.setVisibility(View.GONE)
            }

            Subjecttyp.Packing -> {
                // Packing is the only case that fills order and package and makes their rows
                // visible.
                val pip = value.photoItem.asPacking()
                if (pip != null) {
                    tourSb.add(pip.tourNr)
                    unloadingSb.add(pip.haengerMaschinenwagen, 1)
                    unloadingSb.add(" ")
                    unloadingSb.add(pip.ladefolge2, 1)
                    orderSb.add(pip.buchstabenkuerzel, 1)
                    orderSb.add(" ")
                    orderSb.add(pip.ab)
                    packageSb.add(pip.laufendeNummerLadeliste, 1)
                    holder.data_title_order.setVisibility(View.VISIBLE)
                    holder.data_value_order.setVisibility(View.VISIBLE)
                    holder.data_title_package.setVisibility(View.VISIBLE)
                    holder.data_value_package.setVisibility(View.VISIBLE)
                } else {
                    holder.data_title_order.setVisibility(View.GONE)
                    holder.data_value_order.setVisibility(View.GONE)
                    holder.data_title_package.setVisibility(View.GONE)
                    holder.data_value_package.setVisibility(View.GONE)
                }
            }
             else -> {
                 holder.data_title_order.setVisibility(View.GONE)
                 holder.data_value_order.setVisibility(View.GONE)
                 holder.data_title_package.setVisibility(View.GONE)
                 holder.data_value_package.setVisibility(View.GONE)
            }
        }

        // Set after the branch so each subject type shares one place that writes the texts.
        holder.data_value_tour.setText(tourSb.merge())
        holder.data_value_unloading.setText(unloadingSb.merge())
        holder.data_value_order.setText(orderSb.merge())
        holder.data_value_package.setText(packageSb.merge())

        // Loads the thumbnail from the resized copy of the photo's file.
        val uri = Uri.fromFile(value.photoItem.resized.file)
        holder.image_image.setImageURI(uri)

        holder.buttonDelete.setOnClickListener(View.OnClickListener {
            // The position is read when the button is clicked, not captured at bind time, so it
            // follows later inserts and removals; it can be RecyclerView.NO_POSITION if the row is
            // being removed, and then the click is ignored.
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                me.itemDeleteClickListener?.onClick(holder.getAdapterPosition())
        })

        // The flag only picks between the two backgrounds; nothing else in the row changes with
        // it.
        if (value.isForeignPhoto) {
            holder.mode_layout.setBackgroundResource(R.drawable.layered_cardview_packing_back_group_out)
        } else {
            holder.mode_layout.setBackgroundResource(R.drawable.layered_cardview_packing_back_group_in)
        }

        // Every bind resets the selector to the unselected drawable, so selection must be
        // reapplied after binding, for example by a bindEvent observer.
        holder.selector_layout.setBackgroundResource(R.drawable.layered_cardview_default_unselected)

        // Fired last so observers see the row fully bound and can change it after the defaults
        // above.
        mBindEventTrigger.notifyObservers(atLife)
    }
    //endregion

    //region Set Listener
    fun setOnItemDeleteClickListener(listener: OnItemClickListener) {
        // Same effect as assigning itemDeleteClickListener directly; a later call replaces the
        // earlier listener.
        itemDeleteClickListener = listener
    }
    //endregion

    companion object {
        //region Handler Factory
        fun handlerFactory(): ViewHandler<PhotolistingViewAdapter, Holder, AdapterItem<Record>> {
            // Each call creates a new adapter, so handlers made by separate calls share no items
            // or listeners.
            return ViewHandler<PhotolistingViewAdapter, Holder, AdapterItem<Record>>(
                PhotolistingViewAdapter()
            )
        }
        //endregion

        val displayText = DisplayText(DisplayText.Style.WithPlaceholder)
    }
}
