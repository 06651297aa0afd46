/*
 * Holds one value of any type and tells observers whenever it is assigned. Reads come straight
 * from a thread-wrapped holder. Each assignment through value stores the new value, then pushes it
 * to every observer attached via onChange, bracketed by two debug log lines that share one tick.
 * reset restores the initial value either with or without notifying observers.
 */
package com.garrolor.furnitourrauch.common.data.repository

import android.util.Log
import com.garrolor.furnitourrauch.common.data.threaded.ThreadedStruct

class ObservableData<DataType> (

    val initValue: DataType,
    val repositoryName: String,
    val criticalObserverCount: Int = 10,
) {
    private var mTicker: ThreadedStruct<Long> = ThreadedStruct(
        0L
    )
    // Counter for log correlation, wraps around to stay bounded
    private fun nextTick() : Long {
        // The tick is taken modulo 10^18, so it wraps well below Long.MAX_VALUE: from
        // 999999999999999999 the next tick is 0.
        return mTicker.setActual{ (it + 1L) % 1000000000_000000000L}.newValue;
    }

    private val mData: ThreadedStruct<DataType>

    private val mTrigger: Repository<DataType>
    public val onChange: RepositoryObservable<DataType>

    init {
        mData = ThreadedStruct(initValue)
        mTrigger = Repository("ObservableData of " + repositoryName, this.criticalObserverCount)
        onChange = RepositoryObservable(mTrigger)
    }

    var value: DataType
        get() {
            return mData.actual
        }
        set(value) {
            val nextTick = nextTick()
            Log.d("ObservableData", "$repositoryName($nextTick) - starts")
            mData.setActual(value)
            // Observers run synchronously on the assigning thread after the store, so reading
            // value inside onNotify yields the new value. Equal values still notify.
            mTrigger.notifyObservers(value)
            Log.d("ObservableData", "$repositoryName($nextTick) - ends")
        }

    public fun reset(triggerEvent: Boolean) {
        if (triggerEvent) {
            value = initValue;
        }
        else {
            // Silent reset: the value changes but no observer hears of it.
            mData.setActual(initValue)
        }
    }
}
