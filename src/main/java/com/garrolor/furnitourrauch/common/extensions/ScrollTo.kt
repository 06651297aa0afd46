/*
 * Names the two ends that recyclerScroll can move a list to.
 */
package com.garrolor.furnitourrauch.common.extensions

enum class ScrollTo {
    Top, Bottom
}
