/*
 * Hands out increasing Long IDs held in a ThreadedStruct, wrapping back to zero when the count
 * reaches ID_LIMIT.
 */
package com.garrolor.furnitourrauch.common.data

import com.garrolor.furnitourrauch.common.data.threaded.ThreadedStruct

class AutoID {
    private val store = ThreadedStruct(0L)

    fun next() : Long {
        // Example: from Long.MAX_VALUE - 3 the next ID is 0, because the sum equals ID_LIMIT and
        // the remainder is zero.
        val result =  store.setActual { (it + 1).rem(ID_LIMIT) }
        return result.newValue
    }
    val current : Long
        get() { return store.actual }

    fun SetCurrent(value: Long) : Long {
        store.setActual(value)
        return value
    }


    companion object {
        private val ID_LIMIT = Long.MAX_VALUE - 2
    }
}
