/*
 * When run, sets the view's minimum width and height to its measured size, so it only makes sense
 * after a measure pass.
 */
package com.garrolor.furnitourrauch.ui.collection.signature.collect

import android.view.View

class MinimumSizeOnPreDraw(private val view: View) : Runnable {
    override fun run() {
        view.minimumWidth = view.measuredWidth
        view.minimumHeight = view.measuredHeight
    }
}
