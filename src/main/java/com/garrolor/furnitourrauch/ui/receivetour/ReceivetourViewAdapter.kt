/*
 * RecyclerView adapter that lists tour numbers. Each row shows its number through OversizeField, a
 * delete button only when the tour may be deleted, and a selected or unselected background. Rows
 * come from mVisibles in BaseViewAdapter. selectItem tracks one selected item, refreshes the old
 * and new rows, can scroll to the new one, and publishes both to itemSelectedObservable. Delete
 * clicks go to itemDeleteObservable and oversize clicks go to valueoversizeClickEvent. Scrolling
 * only works once the caller sets recycler.
 */
package com.garrolor.furnitourrauch.ui.receivetour

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.adapters.AdapterItem
import com.garrolor.furnitourrauch.adapters.viewadapters.BaseViewAdapter
import com.garrolor.furnitourrauch.adapters.viewadapters.OversizeField
import com.garrolor.furnitourrauch.adapters.viewadapters.ViewHandler
import com.garrolor.furnitourrauch.common.controls.DisplayText
import com.garrolor.furnitourrauch.common.data.repository.Repository
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObservable
import com.garrolor.furnitourrauch.common.extensions.iIf
import com.garrolor.furnitourrauch.common.extensions.setTextforeByColorR

class ReceivetourViewAdapter :
    BaseViewAdapter<AdapterItem<ReceivetourViewAdapter.Record>, ReceivetourViewAdapter.Holder>() {

    /**
     * allowDelete sets the text colour, whether the delete button shows and whether a delete click
     * is published.
     */
    class Record(
        val tourNr: String,
        val allowDelete: Boolean
    )

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var cv: CardView = itemView.findViewById(R.id.cv)
        var selector_layout: ConstraintLayout =
            itemView.findViewById(R.id.selector_layout)
        var tour_layout: ConstraintLayout =
            itemView.findViewById(R.id.tour_layout)
        var tour_oversize_image: ImageButton =
            itemView.findViewById(R.id.tour_oversize_image)
        var tour_value: TextView =
            itemView.findViewById(R.id.tour_value)
        var buttonDelete: ImageButton = itemView.findViewById(R.id.buttonDelete)
    }

    companion object {
        /**
         * Wraps a new adapter instance in a ViewHandler.
         */
        fun handlerFactory() = ViewHandler<ReceivetourViewAdapter, Holder, AdapterItem<Record>>(
            ReceivetourViewAdapter()
        )

        /**
         * Shared by every adapter instance and used to format each tourNr.
         */
        val displayText = DisplayText(DisplayText.Style.WithPlaceholder)
    }

    /**
     * Read only by scrollTo; while null, scrolling is skipped.
     */
    var recycler: RecyclerView? = null

    /**
     * Compared against each bound item to choose the row background.
     */
    var selectedItem: AdapterItem<Record>? = null
        private set

    /**
     * Passed to OversizeField for every bound row; observers subscribe through
     * valueoversizeClickEvent.
     */
    private val valueoversizeClickEventTrigger = Repository<TextView>("valueoversizeClickEventTrigger", 10)
    val valueoversizeClickEvent =
        RepositoryObservable(valueoversizeClickEventTrigger)

    private val mItemSelectedRepository = Repository<AdapterItem<Record>>("mItemSelectedRepository", 10)
    val itemSelectedObservable = RepositoryObservable(mItemSelectedRepository)

    private val mItemDeleteRepository = Repository<AdapterItem<Record>>("mItemDeleteRepository", 10)
    val itemDeleteObservable = RepositoryObservable(mItemDeleteRepository)

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): Holder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.receivetour_rvrecord, viewGroup, false)
        return Holder(
            view
        )
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val adapterItem = mVisibles[position]
        // Items with a null value return before anything is set, so a recycled holder keeps
        // whatever it showed before.
        val item = adapterItem.value ?: return
        if (item.allowDelete) {
            holder.tour_value.setTextColor(
                ColorStateList.valueOf(
                    holder.tour_value.resources.getColor(
                        R.color.selector_label_viewerstyle_oversize_fore,
                        null
                    )
                )
            )
        } else {
            holder.tour_value.setTextforeByColorR(R.color.colorButton_Disabled_Text)
        }

        OversizeField.setFieldValue(
            holder.tour_value,
            holder.tour_oversize_image,
            valueoversizeClickEventTrigger,
            displayText.display(item.tourNr)
        )

        holder.cv.setOnClickListener { v -> clickAction(v.parent as View) }

        holder.buttonDelete.setOnClickListener {
            // Reads mVisibles at the click-time adapterPosition, not the captured item, so a row
            // that has moved reports its current item; NO_POSITION means the row is no longer laid
            // out.
            if (item.allowDelete && holder.adapterPosition != RecyclerView.NO_POSITION) {
                mItemDeleteRepository.notifyObservers(mVisibles[holder.adapterPosition])
            }
        }
        // INVISIBLE keeps the button's layout space, so rows line up whether or not they can be
        // deleted.
        holder.buttonDelete.visibility = iIf(item.allowDelete, View.VISIBLE, View.INVISIBLE)
        updateStyle(
            holder,
            adapterItem,
            adapterItem == selectedItem
        )
    }


    /**
     * Record is a plain class, so == here compares references and only the same instance is found.
     * If it is not found, the selection stays as it is; null clears it.
     */
    fun selectRecord(item: Record?, scrollToPosition: Boolean = false) {
        if (item != null) {
            val itemFound = mVisibles.find { it -> it.value == item }
            if (itemFound != null) {
                selectItem(itemFound, scrollToPosition)
            }
        } else {
            selectItem(null, scrollToPosition)
        }
    }

    /**
     * Observers first receive the previously selected item and then the new one; clearing with
     * null publishes only the old item.
     */
    fun selectItem(item: AdapterItem<Record>?, scrollToPosition: Boolean = false) {
        val current = this.selectedItem
        if (current != null) {
            notifyItemChanged(current)
            mItemSelectedRepository.notifyObservers(current)
        }

        selectedItem = item

        if (item != null) {
            notifyItemChanged(item)
            if (scrollToPosition) {
                scrollTo(item)
            }
            mItemSelectedRepository.notifyObservers(item)
        }
    }

    /**
     * Items that are null or not in mVisibles are ignored instead of refreshing a wrong index.
     */
    private fun notifyItemChanged(item: AdapterItem<Record>?) {
        val itemRecord = item ?: return
        val index = mVisibles.indexOf(itemRecord)
        if (index == -1) {
            return
        }
        notifyItemChanged(index)
    }

    private fun scrollTo(item: AdapterItem<Record>) {
        val recycler = this.recycler
        val index = mVisibles.indexOf(item)
        if (index != -1) {
            recycler?.scrollToPosition(index)
        }
    }

    private fun updateStyle(holder: Holder, adapterItem: AdapterItem<Record>, isSelected: Boolean) {
        if (isSelected) {
            holder.selector_layout.setBackgroundResource(R.drawable.layered_cardview_packing_selected)
        } else {
            holder.selector_layout.setBackgroundResource(R.drawable.layered_cardview_packing_unselected)
        }
    }

    private fun clickAction(view: View?) {

    }

}
