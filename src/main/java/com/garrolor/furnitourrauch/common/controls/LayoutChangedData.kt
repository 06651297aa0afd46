/*
 * Holds the arguments of a layout-change callback and derives widths, heights and change flags
 * from the new and previous bounds.
 */
package com.garrolor.furnitourrauch.common.controls

import android.view.View

data class LayoutChangedData(
    val v: View,
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int,
    val leftWas: Int,
    val topWas: Int,
    val rightWas: Int,
    val bottomWas: Int,
) {
    val width get() = right - left
    val height get() = bottom - top

    /**
     * The change flags compare the view's live left, top, width and height against the old bounds,
     * not against the stored new ones.
     */
    val leftHasChanged get() = v.left != leftWas
    val topHasChanged get() = v.top != topWas
    val widthWas get() = rightWas - leftWas
    val widthHasChanged get() = v.width != widthWas
    val heightWas get() = bottomWas - topWas
    val heightHasChanged get() = v.height != heightWas
    val positionHasChanged get() = leftHasChanged or topHasChanged
    val sizeHasChanged get() = widthHasChanged or heightHasChanged
    val rectHasChanged get() = positionHasChanged or sizeHasChanged
}
