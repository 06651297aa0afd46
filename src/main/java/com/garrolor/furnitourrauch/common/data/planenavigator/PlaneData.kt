/*
 * Base for per-plane data that is meant to outlive fragment recreation through a MutableLiveData.
 * setupOnCreate picks the existing or a new data object, stores it in the LiveData and records the
 * visit with setInstanceState, which moves Init to Called on the first call and to Recycled on
 * every later call. Encounter counters give a three-part debug string.
 */
package com.garrolor.furnitourrauch.common.data.planenavigator

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.garrolor.furnitourrauch.common.data.AutoID
import com.garrolor.furnitourrauch.common.data.LockList
import com.garrolor.furnitourrauch.common.data.threaded.ThreadedStruct
import com.garrolor.furnitourrauch.common.extensions.UUIDTools
import java.util.UUID

open class PlaneData {
    /**
     * call advances on every setInstanceState, firstCall only on the first one, and the shared
     * global counter on every setupOnCreate of any PlaneData; toString joins their current values
     * with dashes.
     */
    class Encounter {
        val call = AutoID()
        val firstCall = AutoID()
        override fun toString(): String {
            return "${global.current}-${call.current}-${firstCall.current}"
        }
        companion object {
            val global = AutoID()
        }
    }
    val planeId: UUID = UUIDTools.create()
    private var mInstanceState : InstanceState = InstanceState.Init
    enum class InstanceState {
        Init, Called,
        Recycled,
    }
    /**
     * Starts true; executeOnlyOnce swaps in false and reports the old value.
     */
    private val mExecuteOnlyOnce = ThreadedStruct<Boolean>(true)

    val bundle = Bundle().apply{clear()}
    val lockActions = LockList("PlaneData")

    private val mEncounter = Encounter()

    fun getInstanceState(): InstanceState {
        return mInstanceState
    }

    /**
     * True in Init and Called and false once the object has been reused after its first call.
     */
    val instanceIsPristine: Boolean
        get() = mInstanceState != InstanceState.Recycled

    fun setInstanceState() {
        // Counts calls before the state switch, so every call is counted, including the first.
        mEncounter.call.next()
        mInstanceState = when (mInstanceState) {
            InstanceState.Init -> {
                mEncounter.firstCall.next()
                InstanceState.Called
            }
            else -> InstanceState.Recycled
        }
    }

    /**
     * Returns true only on the first call, false afterwards.
     */
    fun executeOnlyOnce(): Boolean {
        return mExecuteOnlyOnce.setActual({false}).oldValue
    }

    companion object {
        inline fun <Data: PlaneData> setupOnCreate(
            planeData:Data?,
            liveData:MutableLiveData<Data?>,
            noinline whenLiveDataNotSet:(()->Data)? = null
        ): Data {
            Encounter.global.next()
            // Precedence: the explicit argument, then the LiveData's value, then the factory; if
            // all are null, it throws.
            val data = planeData ?: liveData.value ?:
            whenLiveDataNotSet?.invoke() ?:
            throw IllegalArgumentException(
                "Function setupOnCreate failed. 'Data' object must be created.")
            // Writes only on change, because setting a MutableLiveData value notifies observers
            // and must happen on the main thread.
            if(liveData.value != data) liveData.value = data
            data.setInstanceState()
            return data
        }
    }
    fun getEncounter(): String {
        return mEncounter.toString()
    }
}
