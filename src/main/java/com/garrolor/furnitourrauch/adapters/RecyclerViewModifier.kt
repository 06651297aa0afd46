/*
 * Changes a record list and then tells the adapter which positions changed, so the view redraws
 * only those rows. The list is fetched through funRecords on every call, so it must be the same
 * list the adapter reads. Each change is made before the adapter is notified.
 */
package com.garrolor.furnitourrauch.adapters

import androidx.recyclerview.widget.RecyclerView

class RecyclerViewModifier<TRecord>(
    val rv: RecyclerView.Adapter<RecyclerView.ViewHolder>,
    val funRecords: () -> MutableList<TRecord>
) {
    fun insertSingleItem(item: TRecord, insertIndex: Int) {
        funRecords().add(insertIndex, item)
        rv.notifyItemInserted(insertIndex)
    }

    fun insertMultipleItems(items: Collection<TRecord>, insertIndex: Int) {
        funRecords().addAll(insertIndex, items)
        rv.notifyItemRangeInserted(insertIndex, items.size)
    }

    fun removeSingleItem(removeIndex: Int) {
        funRecords().removeAt(removeIndex)
        rv.notifyItemRemoved(removeIndex)
    }

    /**
     * endIndex is exclusive: start 2 and end 5 remove positions 2, 3 and 4, a count of 3.
     */
    fun removeMultipleItems(startIndex: Int, endIndex: Int) {
        funRecords().subList(startIndex, endIndex).clear()
        rv.notifyItemRangeRemoved(startIndex, endIndex - startIndex)

    }

    fun removeAllItems() {
        funRecords().clear()
        rv.notifyDataSetChanged()
    }

    fun refill(records_: Collection<TRecord>) {
        funRecords().clear()
        funRecords().addAll(records_)
        rv.notifyDataSetChanged()

    }

    fun updateSingleItem(item: TRecord, updateIndex: Int) {
        funRecords()[updateIndex] = item
        rv.notifyItemChanged(updateIndex)
    }

    /**
     * toPosition indexes the list after the removal: moving 0 to 2 in [a, b, c, d] gives [b, c, a,
     * d].
     */
    fun moveSingleItem(fromPosition: Int, toPosition: Int) {
        val item = funRecords()[fromPosition]
        funRecords().removeAt(fromPosition)
        funRecords().add(toPosition, item)
        rv.notifyItemMoved(fromPosition, toPosition)
    }

}
