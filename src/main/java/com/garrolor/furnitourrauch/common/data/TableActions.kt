/*
 * Broadcasts list edits for entries of type T to observers without holding a list itself. Each
 * public method wraps its argument (Unit for clear, a SwapData pair for swap) and pushes it into a
 * private Repository. The matching public RepositoryObservable wraps that same repository so
 * listeners can subscribe to it. A sender calling clear, addTop or refill is thereby connected to
 * listeners that apply the edit to their own table.
 */
package com.garrolor.furnitourrauch.common.data

import com.garrolor.furnitourrauch.common.data.repository.Repository
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObservable

class TableActions<T> {
    /**
     * Each trigger is private, so an event is fired only through this class's methods.
     */
    private val clearEventTrigger = Repository<Unit>("clearEventTrigger", 10)
    val clearEvent = RepositoryObservable(clearEventTrigger)

    private val removeEventTrigger = Repository<T>("removeEventTrigger", 10)
    val removeEvent = RepositoryObservable(removeEventTrigger)

    private val swapEventTrigger = Repository<SwapData<T>>("swapEventTrigger", 10)
    val swapEvent = RepositoryObservable(swapEventTrigger)

    private val addTopEventTrigger = Repository<T>("addTopEventTrigger", 10)
    val addTopEvent = RepositoryObservable(addTopEventTrigger)
    private val addBottomEventTrigger =
        Repository<T>("addBottomEventTrigger", 10)
    val addBottomEvent = RepositoryObservable(addBottomEventTrigger)

    private val addRangeEventTrigger =
        Repository<Collection<T>>("addRangeEventTrigger", 10)
    val addRangeEvent = RepositoryObservable(addRangeEventTrigger)
    private val refillEventTrigger = Repository<Collection<T>>("refillEventTrigger", 10)
    val refillEvent = RepositoryObservable(refillEventTrigger)

    fun clear() {
        clearEventTrigger.notifyObservers(Unit)
    }

    fun remove(entry: T) {
        removeEventTrigger.notifyObservers(entry)
    }

    fun swap(a: T, b: T) {
        swapEventTrigger.notifyObservers(SwapData(a,b))
    }

    fun addTop(entry: T)
    {
        addTopEventTrigger.notifyObservers(entry)
    }

    fun addBottom(entry: T)
    {
        addBottomEventTrigger.notifyObservers(entry)
    }

    fun addRange(collection: Collection<T>)
    {
        addRangeEventTrigger.notifyObservers(collection)
    }

    fun refill(collection: Collection<T>)
    {
        refillEventTrigger.notifyObservers(collection)
    }

    /**
     * Bundles both swapped entries so a swap travels as the one value notifyObservers takes.
     */
    class SwapData<T>(val a: T, val b: T)
}
