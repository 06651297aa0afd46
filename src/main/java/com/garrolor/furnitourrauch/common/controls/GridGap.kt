/*
 * Gives a row or column of buttons half-gap margins so that only the space between neighbouring
 * visible buttons gets a gap. setGapsHorizontally and setGapsVertically choose a start/end or
 * top/bottom pair of directions and pass it to setGaps. setGaps can first sync each button's
 * visibility, then calls setGap twice per button. setGap has setGapForViewGroup write one margin
 * into the button's layout params and assigns them back.
 */
package com.garrolor.furnitourrauch.common.controls

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.iIf

class GridGap {

    enum class Direction {
        Top,
        Start,
        End,
        Bottom,
    }

    /**
     * Pairs a button with whether it should count as shown. setGaps matches entries by reference,
     * because State is not a data class.
     */
    class State(
        val button: ConstraintLayout,
        val isVisible: Boolean
    )

    companion object {

        fun setGap(
            context: Context,
            layoutButton: ConstraintLayout,
            direction: Direction,
            isSet: Boolean
        ) {
            // Throws ClassCastException unless the button's parent supplies
            // ConstraintLayout.LayoutParams. Assigning the params back is what makes the view
            // apply the new margin.
            val lp = layoutButton.layoutParams as ConstraintLayout.LayoutParams
            layoutButton.layoutParams = setGapForViewGroup(context, lp, direction, isSet)
        }

        fun <T : ViewGroup.MarginLayoutParams> setGapForViewGroup(
            context: Context,
            params: T,
            direction: Direction,
            isSet: Boolean
        ): T {

            // The margin is either the grid_gap_half dimension or 0, chosen by isSet. Only the
            // side named by direction changes, and the same params object is returned.
            val gridGapHalf = context.resources.getDimension(R.dimen.grid_gap_half).toInt()
            val value = iIf(isSet, { gridGapHalf }, { 0 })

            when (direction) {
                Direction.Top -> params.topMargin = value
                Direction.Bottom -> params.bottomMargin = value
                Direction.Start -> params.marginStart = value
                Direction.End -> params.marginEnd = value
            }

            return params
        }

        private fun setGaps(
            context: Context,
            states: List<State>,
            previousDirection: Direction,
            nextDirection: Direction,
            updateVisibility: Boolean = true
        ) {
            states.forEach {
                if (updateVisibility) {
                    it.button.visibility = if (it.isVisible) View.VISIBLE else View.GONE
                }
            }
            val visibleStates = states.filter { it.isVisible }
            var first = visibleStates.firstOrNull()
            var last = visibleStates.lastOrNull()
            // For example, with visible A, B and C, A gets no start and a half end, B gets both
            // halves, and C gets a half start and no end. Neighbours therefore end up one full gap
            // apart and the outer edges have none. Hidden entries get zero on both sides.
            states.forEach {
                val isFirst = it == first
                val isLast = it == last
                val setStart = !isFirst and it.isVisible
                val setEnd = !isLast and it.isVisible

                setGap(context, it.button, previousDirection, setStart)
                setGap(context, it.button, nextDirection, setEnd)
            }
        }

        fun setGapsHorizontally(
            context: Context,
            states: List<State>,
            updateVisibility: Boolean = true,
        ) {
            setGaps(context, states, Direction.Start, Direction.End, updateVisibility)
        }

        fun setGapsVertically(
            context: Context,
            states: List<State>,
            updateVisibility: Boolean = true,
        ) {
            setGaps(context, states, Direction.Top, Direction.Bottom, updateVisibility)
        }
    }
}
