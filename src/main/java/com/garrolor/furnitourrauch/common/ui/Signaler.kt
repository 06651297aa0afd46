/*
 * Lets coroutines wait until all pending operations have finished. addPending counts an operation.
 * removePending, also run by the observer whenever the bound observable fires, drops one count
 * and, once none remain, completes every queued signal. waitForSignal queues a signal and returns
 * at once if nothing is pending.
 */
package com.garrolor.furnitourrauch.common.ui

import com.garrolor.furnitourrauch.common.data.repository.RepositoryObservable
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObserver
import com.garrolor.furnitourrauch.common.data.threaded.ThreadedQueue
import com.garrolor.furnitourrauch.data.Execute

class Signaler
{
    private var mSignals = ThreadedQueue<Execute.Signal<Unit>>()
    private var mPendings = ThreadedQueue<Unit>()

    fun addPending()
    {
        mPendings.add(Unit)
    }

    fun removePending()
    {
        mPendings.retrieveFirst()

        // For example, two addPending calls need two removePending calls before the waiters are
        // completed.
        if (mPendings.hasData)
            return

        val signals = mSignals.retrieveAll()

        for (signal in signals)
            signal.done(Unit)
    }

    suspend fun waitForSignal()
    {
        if (mPendings.isEmpty()) // Nothing pending, so there is no signal to wait for.
            return

        Execute.onCurrent<Unit> { signal ->
            mSignals.add(signal)

            // The last pending entry may have gone before the signal was queued.
            if (mPendings.isEmpty())
                // Completes the signal just added, and any others, so the waiter is not left
                // without a later removePending.
                for (queued in mSignals.retrieveAll())
                    queued.done(Unit)
        }
    }

    private var mBinder: RepositoryObservable.Binder<Unit>? = null

    val observer = RepositoryObserver<Unit> { removePending() }

    fun bind(observable : RepositoryObservable<Unit>)
    {
        // The binder is kept in a field so the binding stays referenced.
        mBinder = RepositoryObservable.Binder.bind(observer, observable)
    }
}
