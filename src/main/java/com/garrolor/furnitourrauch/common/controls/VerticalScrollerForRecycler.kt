/*
 * Wraps a RecyclerView with an optional scroll bar and up/down buttons. Setup and refresh are
 * delegated to extension functions, and scrolling goes to a bounded adapter position.
 */
package com.garrolor.furnitourrauch.common.controls

import android.view.View
import android.widget.ImageButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrolor.furnitourrauch.common.Between
import com.garrolor.furnitourrauch.common.extensions.SetupVerticalScroller
import com.garrolor.furnitourrauch.common.extensions.getLastPosition
import com.garrolor.furnitourrauch.common.extensions.getPositions
import com.garrolor.furnitourrauch.common.extensions.updateVerticalScroller

class VerticalScrollerForRecycler(
    val recyclerView: RecyclerView,
    val scrollerBar: View?,
    val scrollerUp: ImageButton?,
    val scrollerDown: ImageButton?,
    val smoothScroll: Boolean
) {
    fun setup() {
        recyclerView.SetupVerticalScroller(scrollerBar, scrollerUp, scrollerDown, smoothScroll)
    }

    fun update() {
        recyclerView.updateVerticalScroller(scrollerBar, scrollerUp, scrollerDown)
    }

    fun scrollToTop() {
        scrollTo(0)
    }

    fun scrollToBottom() {
        scrollTo(recyclerView.getLastPosition())
    }

    fun scrollTo(position: Int) {
        val positions = recyclerView.getPositions()
        // Returns on an empty list. Otherwise the requested position is passed through
        // Between.fromSize(positions) before use.
        if (positions < 1) return
        val positionInBound = Between.fromSize(positions).apply(position)
        // Captured because inside with(recyclerView), this refers to the RecyclerView.
        val recycler = this
        with(recyclerView) {
            if (recycler.smoothScroll)
                smoothScrollToPosition(positionInBound)
            // The cast throws unless the list uses a LinearLayoutManager.
            val layoutManager = layoutManager as LinearLayoutManager

            // First jumps so the item's top lines up with the list's top. After the next layout
            // pass, the posted block shifts it so its bottom lines up with the list's bottom. For
            // example, an 800 px list and a 200 px item give an offset of 600.
            layoutManager.scrollToPositionWithOffset(positionInBound, 0)

            recyclerView.post {
                val view = layoutManager.findViewByPosition(positionInBound)
                view?.let {
                    val space = measuredHeight - it.measuredHeight
                    layoutManager.scrollToPositionWithOffset(positionInBound, space)
                }
            }

            // Runs right away, before the posted adjustment takes place.
            recycler.update()
        }
    }
}
