/*
 * Shows or hides scroll indicators (a bar plus up and down buttons) depending on whether a
 * NestedScrollView or RecyclerView can still scroll vertically, and makes the buttons scroll to
 * either end. Both SetupVerticalScroller variants install button click listeners plus
 * layout-change and scroll-change listeners. Every one of these listeners ends in
 * updateVerticalScroller, which reads canScrollVertically once and passes each flag to
 * setScrollerVisibility. The NestedScrollView path scrolls by pixel offset; the RecyclerView path
 * scrolls by adapter position through recyclerScroll.
 */
package com.garrolor.furnitourrauch.common.extensions

import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

/**
 * True when the view can move in either horizontal direction; the inner calls resolve to View's
 * own member canScrollHorizontally(direction), not to this extension.
 */
fun View.canScrollHorizontally() : Boolean
{
    if (canScrollHorizontally(1)) return true
    if (canScrollHorizontally(-1)) return true
    return  false
}

fun View.canScrollVertically() : Boolean
{
    if (canScrollVertically(1)) return true
    if (canScrollVertically(-1)) return true
    return  false
}

/**
 * The -1 (left or up) result is passed to CanScroll first and the 1 (right or down) result second,
 * for both orientations.
 */
val View.canScrollHorizontally : CanScroll
    get() = CanScroll(canScrollHorizontally(-1), canScrollHorizontally(1))

val View.canScrollVertically : CanScroll
    get() = CanScroll(canScrollVertically(-1), canScrollVertically(1))

/**
 * The first child is taken as the scrolled content; with no child, contentWidth and contentHeight
 * fall back to 0.
 */
val NestedScrollView.contentView : View?
    get() = if ((childCount < 1)) null else getChildAt(0)

val NestedScrollView.contentWidth : Int
    get() = contentView?.width ?: 0

val NestedScrollView.contentHeight : Int
    get() = contentView?.height ?: 0

fun View.updateVerticalScroller(scrollerBar: View?, scrollerUp : ImageButton?, scrollerDown : ImageButton?) {
    val canScroll: CanScroll = canScrollVertically
    scrollerBar.setScrollerVisibility(canScroll.any)
    scrollerUp.setScrollerVisibility(canScroll.start)
    scrollerDown.setScrollerVisibility(canScroll.end)
}

/**
 * Null views are skipped, so callers may leave out any indicator. A view that has just been made
 * visible but still has height 0 has not been laid out yet, so a relayout and redraw is posted 100
 * ms later.
 */
private fun View?.setScrollerVisibility(visible: Boolean) {
    if (this == null) return
    visibility = if (visible) View.VISIBLE else View.GONE
    if (!visible) return
    if (height > 0) return
    postDelayed({
        requestLayout()
        invalidate()
    }, 100)

}

fun SetupVerticalScroller(scrollView: NestedScrollView, scrollContent: LinearLayout, scrollerBar: View?, scrollerUp: ImageButton, scrollerDown: ImageButton) {
    scrollerUp.setOnClickListener {
        scrollView.smoothScrollTo(scrollView.scrollX, 0)
    }
    scrollerDown.setOnClickListener {
        scrollView.smoothScrollTo(scrollView.scrollX, scrollView.contentHeight)
    }
    // Listening on the content catches size changes that alter scrollability without any scroll
    // event.
    scrollContent.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        scrollView.updateVerticalScroller(scrollerBar, scrollerUp, scrollerDown)
    }
    scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
        scrollView.updateVerticalScroller(scrollerBar, scrollerUp, scrollerDown)
    })
}

/**
 * Top targets position 0 and Bottom targets lastPosition. When smoothScroll is false and
 * lastPosition is at least 3, the list first jumps to the target's neighbour. For example, with 50
 * items a Bottom press jumps to 48 and then smooth-scrolls to 49. Shorter lists always scroll
 * smoothly.
 */
private fun RecyclerView.recyclerScroll(scrollTo: ScrollTo, smoothScroll : Boolean) {
    val position =  iIf(scrollTo == ScrollTo.Top, {0}, { lastPosition} )
    (if (smoothScroll) smoothScrollToPosition(position)
    else {
        if (lastPosition < 3) smoothScrollToPosition(position)
        else {
            // jump next to the target first so the smooth scroll stays short
            scrollToPosition(position + iIf(scrollTo == ScrollTo.Top, {1}, {-1}))
            smoothScrollToPosition(position)
        }
    })
}

/**
 * The JvmName is needed because both this extension and the top-level function below compile to
 * the same static JVM signature.
 */
@JvmName("SetupVerticalScrollerExt") fun RecyclerView.SetupVerticalScroller(scrollerBar: View?, scrollerUp: ImageButton?, scrollerDown: ImageButton?, smoothScroll : Boolean) =
    SetupVerticalScroller(this, scrollerBar, scrollerUp, scrollerDown, smoothScroll)
/**
 * Here the buttons may be null. A press also refreshes the indicators directly, in addition to the
 * scroll and layout listeners.
 */
fun SetupVerticalScroller(recyclerView: RecyclerView, scrollerBar: View?, scrollerUp: ImageButton?, scrollerDown: ImageButton?, smoothScroll : Boolean) {
    scrollerUp?.setOnClickListener {
        recyclerView.recyclerScroll(ScrollTo.Top, smoothScroll)
        recyclerView.updateVerticalScroller(scrollerBar, scrollerUp, scrollerDown)
    }
    scrollerDown?.setOnClickListener {
        recyclerView.recyclerScroll(ScrollTo.Bottom, smoothScroll)
        recyclerView.updateVerticalScroller(scrollerBar, scrollerUp, scrollerDown)
    }
    recyclerView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        recyclerView.updateVerticalScroller(scrollerBar, scrollerUp, scrollerDown)
    }
    recyclerView.setOnScrollChangeListener { _, _, _, _, _ ->
        recyclerView.updateVerticalScroller(scrollerBar, scrollerUp, scrollerDown)
    }
}
