/*
 * Applies a text size to spinner labels and, once the spinner has a measured height, gives each
 * label that same height; fromStyle reads the size from a style resource as pixels, falling back
 * to 10 px when the style has no textSize.
 */
package com.garrolor.furnitourrauch.adapters.spinneradapters

import android.util.TypedValue
import android.widget.Spinner
import android.widget.TextView

class SpinnerStyle(val spinner: Spinner, val textSize: Float, val textSizeUnit:Int) : SpinnerStyleInterface {
    companion object {
        fun fromStyle(spinner: Spinner, styleResourceId: Int): SpinnerStyle {
            val attrs = listOf(
                android.R.attr.textSize,
            ).toIntArray()
            val typedArray = spinner.context.obtainStyledAttributes(styleResourceId, attrs)
            val textSize = typedArray.getDimensionPixelSize(0, 10)
            typedArray.recycle()
            return SpinnerStyle(spinner, textSize.toFloat(), TypedValue.COMPLEX_UNIT_PX)
        }
    }

    override fun setLabel(label: TextView) {
        label.setTextSize(textSizeUnit, textSize)
        // Before layout the spinner's height is 0, so the label keeps its own height until then.
        if (spinner.height > 0) {
            val layout = label.layoutParams
            layout.height = spinner.height
            label.layoutParams = layout
        }
    }
}
