/*
 * Opens a Spinner's dropdown when a touch is released while the Spinner lacks focus, with a
 * separately named wrapper for Java callers.
 */
package com.garrolor.furnitourrauch.common.extensions

import android.view.MotionEvent
import android.widget.Spinner

fun Spinner.popupOnTouch(event : MotionEvent) {
    if(event.action == MotionEvent.ACTION_UP && !hasFocus()) performClick()
}
@JvmName("popupOnTouchOf") fun popupOnTouch(spinner: Spinner, event: MotionEvent) = spinner.popupOnTouch(event)
