/*
 * Records whether scrolling is possible toward the start and the end.
 */
package com.garrolor.furnitourrauch.common.extensions

class CanScroll(val start: Boolean, val end: Boolean) {
    val both get() = start and end
    val any get() = start or end
}
