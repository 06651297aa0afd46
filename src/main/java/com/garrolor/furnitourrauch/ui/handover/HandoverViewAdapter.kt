/*
 * Shows handover records (name, street and zip/city) in a RecyclerView and tracks which items the
 * user has selected. onCreateViewHolder inflates the row layout, and onBindViewHolder fills the
 * three text fields and sets the row background from the current selection. A click on the card
 * goes through clickAction to switchSelection and then markAsSelected. markAsSelected changes the
 * shared _selected list, redraws that row, can scroll to it, and pushes the item to
 * itemSelectedObservable. The owner must set recycler before clicks can be resolved to positions.
 */
package com.garrolor.furnitourrauch.ui.handover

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
import com.garrolor.furnitourrauch.adapters.viewadapters.ViewHandler
import com.garrolor.furnitourrauch.common.controls.DisplayText
import com.garrolor.furnitourrauch.common.data.repository.Repository
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObservable
import java.util.UUID

class HandoverViewAdapter :
    BaseViewAdapter<AdapterItem<HandoverViewAdapter.Record>, HandoverViewAdapter.Holder>() {
    companion object {
        /**
         * Each call wraps a new adapter, so every handler gets its own selection list and
         * repositories.
         */
        fun handlerFactory(): ViewHandler<HandoverViewAdapter, Holder, AdapterItem<Record>> {
            return ViewHandler(HandoverViewAdapter())
        }

        /**
         * Because it lives in the companion object, every adapter instance uses this one
         * formatter.
         */
        val displayText = DisplayText(DisplayText.Style.WithPlaceholder)
    }

    class Record(
        val entladeId: UUID,
        val targetName: String,
        val targetStreet: String,
        val targetZipCity: String,
    )

    private val valueoversizeClickEventTrigger: Repository<TextView> =
        Repository("valueoversizeClickEventTrigger", 10)
    val valueoversizeClickEvent: RepositoryObservable<TextView> =
        RepositoryObservable(valueoversizeClickEventTrigger)

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var cv : CardView = itemView.findViewById(R.id.cv)

        var selector_layout : ConstraintLayout = itemView.findViewById(R.id.selector_layout)
        var target_name_layout : ConstraintLayout = itemView.findViewById(R.id.target_name_layout)
        var target_name_value : TextView = itemView.findViewById(R.id.target_name_value)
        var target_name_oversize_image : ImageButton = itemView.findViewById(R.id.target_name_oversize_image)
        var target_street_layout : ConstraintLayout = itemView.findViewById(R.id.target_street_layout)
        var target_street_value : TextView = itemView.findViewById(R.id.target_street_value)
        var target_street_oversize_image : ImageButton = itemView.findViewById(R.id.target_street_oversize_image)
        var target_zipcity_layout : ConstraintLayout = itemView.findViewById(R.id.target_zipcity_layout)
        var target_zipcity_value : TextView = itemView.findViewById(R.id.target_zipcity_value)
        var target_zipcity_oversize_image : ImageButton = itemView.findViewById(R.id.target_zipcity_oversize_image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val holderObj = layoutInflater.inflate(R.layout.handover_rvrecord, parent, false)
        return Holder(holderObj)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = mVisibles[position]
        // Items without a value return here, so the holder keeps whatever text, listener and style
        // it had before.
        val record = item.value ?: return

        holder.target_name_value.text = displayText.display(record.targetName)
        // The oversize buttons are hidden on every bind, so a recycled holder never keeps one
        // visible from an earlier row.
        holder.target_name_oversize_image.visibility = View.GONE
        holder.target_street_value.text = displayText.display(record.targetStreet)
        holder.target_street_oversize_image.visibility = View.GONE
        holder.target_zipcity_value.text = displayText.display(record.targetZipCity)
        holder.target_zipcity_oversize_image.visibility = View.GONE

        // clickAction finds the position with getChildAdapterPosition, which expects a direct
        // child of the RecyclerView, so the card's parent is passed rather than the card.
        holder.cv.setOnClickListener { view -> clickAction(view.parent as View) }

        // The style comes from the current membership, so the rebind that follows
        // notifyItemChanged shows a toggle.
        updateStyle(holder, item, isSelected(item))
    }

    /**
     * Selection logic
     */
    var recycler: RecyclerView? = null

    /**
     * Items are matched by AdapterItem equality, both here and when looked up in mVisibles.
     */
    protected val _selected = mutableListOf<AdapterItem<Record>>()

    /**
     * Callers get a copy, so changing the selection afterwards does not affect a list they already
     * hold.
     */
    val selectedItems: List<AdapterItem<Record>> get() = _selected.toList()

    fun isSelected(item: AdapterItem<Record>): Boolean {
        return item in _selected
    }

    private fun updateStyle(holder: Holder, item: AdapterItem<Record>, isSelected: Boolean) {
        if (isSelected) {
            holder.selector_layout.setBackgroundResource(R.drawable.layered_cardview_packing_selected)
        } else {
            holder.selector_layout.setBackgroundResource(R.drawable.layered_cardview_packing_unselected)
        }

    }

    private fun clickAction(view: View) {
        // If recycler was never set, the position falls back to NO_POSITION and the click is
        // ignored.
        val position = recycler?.getChildAdapterPosition(view) ?: RecyclerView.NO_POSITION
        if (position != RecyclerView.NO_POSITION) {
            switchSelection(mVisibles[position])
        }
    }

    private val mItemSelectedRepository: Repository<AdapterItem<Record>> =
        Repository("mItemSelectedRepository", 10)
    val itemSelectedObservable: RepositoryObservable<AdapterItem<Record>> =
        RepositoryObservable(mItemSelectedRepository)

    /**
     * This inverts the current state: a selected item becomes unselected and an unselected one
     * becomes selected.
     */
    fun switchSelection(item: AdapterItem<Record>, scrollToPosition: Boolean = false) {
        markAsSelected(item, !isSelected(item))
    }

    fun markAsSelected(
        item: AdapterItem<Record>,
        select: Boolean,
        scrollToPosition: Boolean = false
    ) {
        val isSelected = isSelected(item)

        // Only a real change goes on. Selecting an unselected item adds it, and deselecting a
        // selected one removes it. Something like markAsSelected(item, true) on an item that is
        // already selected returns here, so no duplicate is added and observers get no event.
        if (!isSelected and select)
            _selected.add(item)
        else if (!select and isSelected)
            _selected.remove(item)
        else return

        // The row is redrawn after the list changes, and observers are notified last, so they read
        // the updated selectedItems.
        notifyItemChanged(item)
        if (scrollToPosition) scrollTo(item)
        mItemSelectedRepository.notifyObservers(item)
    }

    fun clearSelections() {
        _selected.clear()
        // Every previously selected row needs its background reset, so the whole list is
        // refreshed. No selection observer is notified.
        notifyDataSetChanged()
    }

    private fun notifyItemChanged(item: AdapterItem<Record>?) {
        item ?: return
        // indexOf returns -1 for an item that is not visible, and that equals NO_POSITION (-1), so
        // hidden items are skipped.
        val position = mVisibles.indexOf(item)
        if (position == RecyclerView.NO_POSITION) return
        super.notifyItemChanged(position)
    }

    private fun scrollTo(item: AdapterItem<Record>) {
        val position = mVisibles.indexOf(item)
        // The same -1 check applies here, so no scroll is requested for an item that is not among
        // the visible items.
        if (position != RecyclerView.NO_POSITION) recycler?.scrollToPosition(position)
    }

    /**
     * mItemDeleteRepository
     */
    private val mItemDeleteRepository: Repository<AdapterItem<Record>> =
        Repository("mItemDeleteRepository", 10)
    val itemDeleteObservable: RepositoryObservable<AdapterItem<Record>> =
        RepositoryObservable(mItemDeleteRepository)
}
