/*
 * Stores two values and asks the predicate once, at construction, whether to exchange them. The
 * default predicate always swaps. The outcome is then fixed and read through newA, newB and
 * swapped.
 */
package com.garrolor.furnitourrauch.common

class Swap<T>(val a: T, val b: T, val doSwap: (T, T) -> Boolean = { _, _ -> true }) {

    val newA: T

    get() = _newA!!

    val newB: T

    get() = _newB!!

    val swapped: Boolean

    get() = _swapped

    private var _newA: T? = null
    private var _newB: T? = null

    private var _swapped = false

    init {
        if (doSwap(a, b)) {
            _newA = b
            _newB = a
            _swapped = true
        } else {
            _newA = a
            _newB = b
        }
    }
}
