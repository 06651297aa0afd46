/*
 * Keeps a thread-wrapped queue of items and announces each add, remove and clear through onChange
 * with a Unit payload, so listeners learn only that the contents changed. Every mutation goes
 * through notify, which tags it with an auto ID for paired start and end logs, applies the change,
 * then notifies.
 */
package com.garrolor.furnitourrauch.common.data.repository

import android.util.Log
import com.garrolor.furnitourrauch.common.data.AutoID
import com.garrolor.furnitourrauch.common.data.threaded.ThreadedQueue

class ObservableStack<Item> public constructor (
    val repositoryName: String,
    val criticalObserverCount: Int = 10,
) {
    private val mTrigger: Repository<Unit>
    public val onChange: RepositoryObservable<Unit>

    private val autoID : AutoID = AutoID()
    private val mQueue: ThreadedQueue<Item>

    init {
        mQueue = ThreadedQueue()
        mTrigger = Repository("ObservableData of " + repositoryName, this.criticalObserverCount)
        onChange = RepositoryObservable(mTrigger)
    }

    private fun <T> notify(method: String, scope: () -> T): T {
        val id = autoID.next()
        Log.d("ObservableStack", "$repositoryName($id) - $method - starts")
        // The change is applied before observers are notified, so they see the updated queue.
        val o = scope()
        mTrigger.notifyObservers(Unit)
        Log.d("ObservableStack", "$repositoryName($id) - $method - ends")
        return o
    }

    public fun add(item: Item): Unit = notify("add")  {
        mQueue.add(item)
    }

    public fun remove(item: Item) {
        notify("remove") {
            // Observers are notified even when the item was not in the queue.
            mQueue.remove(item)
        }
    }

    public fun clear() : Unit = notify("clear") {
        mQueue.clear()
    }

    public val isEmpty get() : Boolean = mQueue.isEmpty()
}
