/*
 * Builds an empty-list message for a RecyclerView and toggles the list against a placeholder based
 * on that message. It also exposes item-count helpers. An empty message from hasDataMessage means
 * there are rows to show.
 */
package com.garrolor.furnitourrauch.common.extensions

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.adapters.viewadapters.BaseViewAdapter

/**
 * For a BaseViewAdapter with no visible items, a non-empty all list means a filter is hiding every
 * row. In that case the no-records-in-filter text is used.
 */
private val RecyclerView.hasDataMessage : String
    get() {
        var result = Strings.get(R.string.common_view_labelAdapterNotSet)
        val adapter = adapter
        if (adapter!=null) {
            result = ""
            if (adapter is BaseViewAdapter<*, *>) {
                if (adapter.itemCount < 1) {
                    result = if (adapter.all.isEmpty()) Strings.get(R.string.common_view_labelNoRecords)
                    else Strings.get(R.string.common_view_labelNoRecordsInFilter)
                }
            } else if (adapter.itemCount < 1) {
                result = Strings.get(R.string.common_view_labelNoRecords)
            }
        }
        return result
    }

/**
 * onHasNot always receives the message, which is empty when rows exist. onHas receives the
 * placeholder's visibility, which is always the opposite of the list's own.
 */
public fun RecyclerView.updateHasData(onHasNot: (String) -> Unit, onHas: (Int) -> Unit)
{
    val noRowsText = hasDataMessage
    if (noRowsText.isEmpty()) {
        onHas(View.GONE)
        onHasNot(noRowsText)
        visibility = View.VISIBLE
    } else {
        onHasNot(noRowsText)
        onHas(View.VISIBLE)
        visibility = View.GONE
    }
}

/**
 * Number of items, or 0 when no adapter is set; lastPosition is the index of the last item.
 */
val RecyclerView.positions get() : Int = ifSet(adapter, {it.itemCount},{0})
/**
 * This is -1 when there is no adapter or the adapter is empty.
 */
val RecyclerView.lastPosition get() : Int = positions - 1
/**
 * The JvmNames avoid clashing with the getters generated for the positions and lastPosition
 * properties.
 */
@JvmName("positionsOf") fun RecyclerView.getPositions(): Int = positions
@JvmName("lastPositionOf") fun RecyclerView.getLastPosition(): Int = lastPosition
