/*
 * Keeps one value behind the instance lock. actual reads or replaces the value. setActual computes
 * a new value from the old one without interruption and reports both. lockOperation runs code
 * against the value while the lock is held.
 */
package com.garrolor.furnitourrauch.common.data.threaded

class ThreadedStruct<T>(initValue: T) {
    class SetResult<T>(
        val oldValue: T,
        val newValue: T,
        val changed: Boolean
    ) {
        val unchanged: Boolean get() = changed == false
    }

    private var _actual: T

    var actual: T
        get() = synchronized(this) {_actual}
        set(value) {
            synchronized(this) { _actual = value }
        }

    /**
     * The function runs inside the lock, so two threads that each call setActual { it + 1 } on 5
     * end with 7. changed compares by equals, so mapping 5 to 5 gives unchanged.
     */
    fun setActual(funNewValue: (T)->T):  SetResult<T> {
        return synchronized(this) {
            val oldValue = _actual
            val newValue = funNewValue(oldValue)
            _actual = newValue
            SetResult(oldValue, newValue, oldValue!=newValue)
        }
    }

    // Java-style forms of actual, as callers call them
    @JvmName("actualOf") fun getActual(): T = actual
    @JvmName("setActualValue") fun setActual(value: T): SetResult<T> = setActual { value }

    /**
     * The callback gets the current value but cannot replace it; holding the lock keeps setters
     * out until the callback returns.
     */
    fun lockOperation(funValue: (T)->Unit){
        synchronized(this) { funValue(_actual) }
    }

    init {
        synchronized(this) {
            _actual = initValue
        }
    }
}
