/*
 * Brackets canvas drawing with save and restore, and shifts the canvas by a view's scroll offset,
 * with plain function forms that take the canvas as an argument.
 */
package com.garrolor.furnitourrauch.common.extensions

import android.graphics.Canvas
import android.view.View
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract

@OptIn(ExperimentalContracts::class)
inline fun Canvas.transaction(crossinline scoped: () -> Unit) {
    contract {
        callsInPlace(scoped, InvocationKind.EXACTLY_ONCE)
    }
    save()
    scoped()
    restore()
}

fun Canvas.translateToVisibleArea(view: View, offsetX: Float = 0f, offsetY: Float = 0f) {
    // The bitwise OR is zero only when both scroll offsets are zero; with scrollX 0 and scrollY 40
    // the shift is (offsetX, 40 + offsetY).
    translate(
        (if (view.scrollX or view.scrollY == 0) 0f
        else view.scrollX.toFloat()) + offsetX,
        (if (view.scrollX or view.scrollY == 0) 0f
        else view.scrollY.toFloat()) + offsetY
    )

}

// plain forms, as ProgressView calls them
@JvmName("transactionOf") inline fun transaction(canvas: Canvas, crossinline scoped: () -> Unit) = canvas.transaction(scoped)
@JvmName("translateToVisibleAreaOf") fun translateToVisibleArea(canvas: Canvas, view: View) = canvas.translateToVisibleArea(view)
