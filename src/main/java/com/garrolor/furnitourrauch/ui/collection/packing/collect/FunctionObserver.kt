package com.garrolor.furnitourrauch.ui.collection.packing.collect

import androidx.lifecycle.Observer

/**
 * Wrapper for functions so they can be used as a [Observer]
 */
internal class FunctionObserver(
    private val function: (value: Any?) -> Unit
) : Observer<Any?> {
    override fun onChanged(value: Any?) = function(value)

    // Two wrappers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is FunctionObserver && function == other.function

    /**
     * Hash follows the wrapped function, keeping it consistent with equals for hashed collections.
     */
    override fun hashCode(): Int = function.hashCode()
}
