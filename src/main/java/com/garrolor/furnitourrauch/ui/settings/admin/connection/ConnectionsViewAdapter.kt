/*
 * Shows connection entries as cards in a RecyclerView. Each card shows the entry's number among
 * all entries, its name styled by whether it is enabled, a selection marker, and edit, delete,
 * move up and move down buttons. onCreateViewHolder inflates one card layout, Holder looks up its
 * views, and onBindViewHolder fills them from the Record inside each AdapterItem. Button clicks
 * pass the holder's adapter position to four optional listeners, and handlerFactory wraps a new
 * adapter in a ViewHandler.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.connection

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.adapters.AdapterItem
import com.garrolor.furnitourrauch.adapters.OnItemClickListener
import com.garrolor.furnitourrauch.adapters.viewadapters.BaseViewAdapter
import com.garrolor.furnitourrauch.adapters.viewadapters.ViewHandler
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.extensions.iIf
import com.garrolor.furnitourrauch.common.extensions.setTextforeByColorStateR
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.connections.Connection

class ConnectionsViewAdapter() :
    BaseViewAdapter<AdapterItem<ConnectionsViewAdapter.Record>, ConnectionsViewAdapter.Holder>() {
    /**
     * Each listener is optional; while one is null, its button does nothing because of the safe
     * call in onBindViewHolder. The setters below assign these same fields.
     */
    var itemEditClickListener: OnItemClickListener? = null
    var itemDeleteClickListener: OnItemClickListener? = null
    var itemMoveUpClickListener: OnItemClickListener? = null
    var itemMoveDownClickListener: OnItemClickListener? = null

    /**
     * attachToRoot is false because RecyclerView attaches the card itself; every viewType gets the
     * same layout.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.settings_admin_connections_cardview, viewGroup, false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val adapterItem = mVisibles[position]
        // Links the item to the holder now showing it; a recycled holder is linked to another item
        // on its next bind.
        adapterItem.holder = holder
        Log.d("Test", "onBindViewHolder " + position)
        adapterItem.value?.run {
            // The number comes from the item's place in mAll, not in mVisibles, so filtering does
            // not renumber cards: an item at index 2 of 5 in mAll passes "3" and "5" even when it
            // is the first visible card.
            holder.recordNum.text = Strings.get(
                R.string.settings_admin_connections_fragment_cardview_recordNum,
                (mAll.indexOf(adapterItem) + 1).toString(),
                (mAll.size).toString()
            )
            // Both branches set the background, text color and text, so a recycled holder never
            // keeps the look of the other state; disabled names are wrapped in the common
            // disabled-item text.
            if (this.record.enabled.value) {
                holder.buttonEdit.setBackgroundResource(R.drawable.selector_buttonstyle_back)
                holder.buttonEdit_text.setTextforeByColorStateR(R.color.selector_buttonstyle_text)
                holder.buttonEdit_text.text = this.record.name.value
            } else {
                holder.buttonEdit.setBackgroundResource(R.drawable.selector_buttonstyle_fielddisabled_back)
                holder.buttonEdit_text.setTextforeByColorStateR(R.color.selector_buttonstyle_fielddisabled_text)
                holder.buttonEdit_text.text =
                    Strings.get(
                        R.string.common_item_disabled_content,
                        this.record.name.value
                    )
            }
            // INVISIBLE rather than GONE keeps each view's space, so the card layout does not
            // shift.
            holder.selectedImage.visibility = iIf(this.isSelected, View.VISIBLE, View.INVISIBLE)
            // These checks use positions in mVisibles: move up is hidden on the first visible card
            // and move down on the last. With one visible card both are hidden, because 0 equals
            // size minus 1.
            holder.buttonMoveUp.visibility = iIf(position == 0, View.INVISIBLE, View.VISIBLE)
            holder.buttonMoveDown.visibility = iIf(
                position == mVisibles.size -1, View.INVISIBLE, View.VISIBLE)

            // holder.adapterPosition is read at click time instead of capturing position, so
            // clicks stay correct after items move without a rebind. It can be
            // RecyclerView.NO_POSITION (-1) while the holder has no adapter position; such clicks
            // are ignored.
            holder.buttonEdit.setOnClickListener { if (holder.adapterPosition != RecyclerView.NO_POSITION) itemEditClickListener?.onClick(holder.adapterPosition) }
            holder.buttonDelete.setOnClickListener { if (holder.adapterPosition != RecyclerView.NO_POSITION) itemDeleteClickListener?.onClick(holder.adapterPosition) }
            holder.buttonMoveUp.setOnClickListener { if (holder.adapterPosition != RecyclerView.NO_POSITION) itemMoveUpClickListener?.onClick(holder.adapterPosition) }
            holder.buttonMoveDown.setOnClickListener { if (holder.adapterPosition != RecyclerView.NO_POSITION) itemMoveDownClickListener?.onClick(holder.adapterPosition) }
        }
    }

    fun setOnItemEditClickListener(listener: OnItemClickListener) {
        itemEditClickListener = listener
    }

    fun setOnItemDeleteClickListener(listener: OnItemClickListener) {
        itemDeleteClickListener = listener
    }
    fun setOnItemMoveUpClickListener(listener: OnItemClickListener) {
        itemMoveUpClickListener = listener
    }
fun setOnItemMoveDownClickListener(listener: OnItemClickListener) {
        itemMoveDownClickListener = listener
    }

    /**
     * Looks up each child view once, when the holder is created, so that binding only sets values.
     */
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var cv: CardView
        internal var buttonEdit_text: TextView
        internal var buttonEdit: ConstraintLayout
        internal var buttonMoveUp: ImageButton
        internal var buttonMoveDown: ImageButton
        internal var buttonDelete: ImageButton
        internal var recordNum: TextView
        internal var itemLayout: ConstraintLayout
        internal var selectedImage: ImageView

        init {
            cv =
                itemView.findViewById(R.id.cv)
            buttonEdit_text =
                itemView.findViewById(R.id.buttonEdit_text)
            buttonEdit =
                itemView.findViewById(R.id.buttonEdit)
            buttonMoveUp =
                itemView.findViewById(R.id.buttonMoveUp)
            buttonMoveDown =
                itemView.findViewById(R.id.buttonMoveDown)
            buttonDelete =
                itemView.findViewById(R.id.buttonDelete)
            recordNum =
                itemView.findViewById(R.id.record_recordNum)
            itemLayout = itemView.findViewById(R.id.itemLayout)
            selectedImage =
                itemView.findViewById(R.id.selected_image)
        }
    }

    /**
     * Pairs a Connection with a selection flag; isSelected decides whether selected_image is
     * shown.
     */
    class Record(
        var record: Connection,
        var isSelected: Boolean
    )
    companion object
    {
        // Builds a new adapter on each call, so no adapter instance is shared between callers.
        fun handlerFactory(): ViewHandler<ConnectionsViewAdapter, Holder, AdapterItem<Record>> {
            return ViewHandler(ConnectionsViewAdapter())
        }
    }
}
