package com.garrolor.furnitourrauch.adapters.viewadapters

import android.graphics.Rect
import android.os.Build
import android.util.Log
import android.util.Size
import android.widget.ImageButton
import android.widget.TextView
import com.garrolor.furnitourrauch.common.controls.LayoutChangedData
import com.garrolor.furnitourrauch.common.data.repository.Repository
import com.garrolor.furnitourrauch.common.extensions.Globals

class OversizeField {
    companion object {
        val LOG_TAG: String = OversizeField::class.java.simpleName

        /**
         * Measures the bounds of the text shown by a TextView.
         *
         * @param labelValue TextView: The TextView (and whose text) the sizes are to be found out for
         * @return the width and height of the text
         */
        private fun calcTextViewTextSize(labelValue: TextView): Size {
            val bounds = Rect()
            // API 29 added a CharSequence overload of getTextBounds; older levels need the char
            // array form, so the text is copied into a CharArray there.
            if (Build.VERSION.SDK_INT >= 29) {
                labelValue.paint.getTextBounds(labelValue.text, 0, labelValue.text.length, bounds)
            } else {
                @Suppress("DEPRECATION")
                labelValue.paint.getTextBounds(labelValue.text.toList().toCharArray(),
                    0,
                    labelValue.text.length,
                    bounds)
            }

            // Bounds are the ink extent of the text, so width and height can be smaller than the
            // line height or advance width.
            return Size(bounds.width(), bounds.height())
        }

        private fun isOversized(labelValue: TextView, sizeOfView: Size? = null): Boolean {
            // When no size is passed, the view's current width and height are used; before the
            // first layout both are 0, so any non-empty text counts as oversized.
            val size = sizeOfView ?: labelValue.run { Size(width, height) }
            val textSize = calcTextViewTextSize(labelValue)
            val isOversized =
                (textSize.width > size.width) or (textSize.height > size.height)
            Log.d(LOG_TAG,
                "\"${labelValue.text}\", (${textSize.width} > ${size.width}) or (${textSize.height} > ${size.height}) = $isOversized")
            return isOversized
        }

        /**
         * Adjusts the oversize indicator and the click behavior to the current size of the view.
         */
        private fun updateOversizeNew(
            labelValue: TextView,
            imageOversize: ImageButton,
            valueoversizeClickEventTrigger: Repository<TextView>,
            sizeOfView: Size? = null,
        ) {
            // get the size of the text and compare it to that of the TextView itself.
            val isOversized = isOversized(labelValue, sizeOfView)
            // "clothe" this condition visually
            imageOversize.visibility = Globals.boolToVisibility(isOversized)
            // clothe it functionally
            labelValue.setOnClickListener(null)
            // Listeners are cleared on every call so that repeated layout passes never stack click
            // handlers or leave a stale one after the text fits again.
            labelValue.isClickable = false
            imageOversize.setOnClickListener(null)
            imageOversize.isClickable = false
            // Only the indicator gets a handler; the label stays non-clickable in both cases.
            if (isOversized) {
                imageOversize.setOnClickListener {
                    // Observers receive the label itself, so they can read its full text.
                    valueoversizeClickEventTrigger.notifyObservers(labelValue)
                }
            }
        }

        /**
         * Initializes (sets) the TextView and its text.
         * Customizes click functionality when the text is oversized.
         */
        fun setFieldValue(
            label_fieldX_value: TextView,
            image_fieldX_oversize: ImageButton,
            valueoversizeClickEventTrigger: Repository<TextView>,
            fieldValue: String,
        ) {
            // The text is set before measuring because the bounds are taken from the view's
            // current text.
            label_fieldX_value.text = fieldValue
            updateOversizeNew(label_fieldX_value,
                image_fieldX_oversize,
                valueoversizeClickEventTrigger)
            // this is invoked when the size of the view is changed
            label_fieldX_value.addOnLayoutChangeListener { view, l, t, r, b, oldL, oldT, oldR, oldB ->
                val changedData = LayoutChangedData(view, l, t, r, b, oldL, oldT, oldR, oldB)
                // The size from the layout event is passed in because width and height of the view
                // may not yet reflect the new bounds inside the callback.
                updateOversizeNew(label_fieldX_value,
                    image_fieldX_oversize,
                    valueoversizeClickEventTrigger,
                    Size(changedData.width, changedData.height))
            }
        }
    }
}
