/*
 * Runs each action under a monitor on its own locker object, so calls from different threads
 * through one instance run one at a time.
 */
package com.garrolor.furnitourrauch.common

class LockScoper {
    val locker = Any()

    fun scope(action: () -> Unit) {
        synchronized(locker, action)
    }

    fun <Result> scopeReturn(action: () -> Result): Result {
        return synchronized(locker, action)
    }
}
