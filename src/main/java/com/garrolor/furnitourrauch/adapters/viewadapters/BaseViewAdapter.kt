/*
 * RecyclerView adapter base that keeps every item in mAll and, in mVisibles, the items whose
 * isVisible was true when they were last checked; item count and positions come from mVisibles
 * only. Changes arrive as events from its TableActions: each binder registered in init forwards
 * one event to a private mutator, which updates both lists. Most mutators then call
 * informDataChange, while refill hands that step to updateVisibles. informDataChange runs the
 * subclass hook dataChanged, then the RecyclerView notification, then fires changedEvent.
 * Visibility is checked again for every item only by updateVisibles; the add methods test only the
 * new records.
 */
package com.garrolor.furnitourrauch.adapters.viewadapters

import androidx.recyclerview.widget.RecyclerView
import com.garrolor.furnitourrauch.adapters.AdapterItemInterface
import com.garrolor.furnitourrauch.common.Swap
import com.garrolor.furnitourrauch.common.data.TableActions
import com.garrolor.furnitourrauch.common.data.repository.Repository
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObservable
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObserver

abstract class BaseViewAdapter<T : AdapterItemInterface, THolder : RecyclerView.ViewHolder> :
    RecyclerView.Adapter<THolder>() {
    protected val mAll: MutableList<T> = mutableListOf()
    protected val mVisibles: MutableList<T> = mutableListOf()
    /**
     * toList returns a new list, so callers cannot change the internal lists and will not see
     * later changes through it.
     */
    val all: List<T>
        get() = mAll.toList()
    val visibles: List<T>
        get() = mVisibles.toList()
    val actions: TableActions<T> = TableActions()

    private var clearEventBinder =
        RepositoryObservable.Binder<Unit>(object : RepositoryObserver<Unit> {
            override fun onNotify(notifyData: Unit) {
                clear()
            }
        })
    private var removeEventBinder =
        RepositoryObservable.Binder<T>(object : RepositoryObserver<T> {
            override fun onNotify(notifyData: T) {
                remove(notifyData)
            }
        })
    private var swapEventBinder =
        RepositoryObservable.Binder<TableActions.SwapData<T>>(object :
            RepositoryObserver<TableActions.SwapData<T>> {
            override fun onNotify(notifyData: TableActions.SwapData<T>) {
                swap(notifyData.a, notifyData.b)
            }
        })
    private var addTopEventBinder =
        RepositoryObservable.Binder<T>(object : RepositoryObserver<T> {
            override fun onNotify(notifyData: T) {
                addTop(notifyData)
            }
        })
    private var addBottomEventBinder =
        RepositoryObservable.Binder<T>(object : RepositoryObserver<T> {
            override fun onNotify(notifyData: T) {
                addBottom(notifyData)
            }
        })
    private var addRangeEventBinder =
        RepositoryObservable.Binder<Collection<T>>(object : RepositoryObserver<Collection<T>> {
            override fun onNotify(notifyData: Collection<T>) {
                addRange(notifyData)
            }
        })
    private var refillEventBinder =
        RepositoryObservable.Binder<Collection<T>>(object : RepositoryObserver<Collection<T>> {
            override fun onNotify(notifyData: Collection<T>) {
                refill(notifyData)
            }
        })


    /**
     * Observers of changedEvent are notified at the end of every informDataChange call.
     */
    private val changedEventTrigger: Repository<Unit> = Repository("changedEventTrigger", 10)
    val changedEvent: RepositoryObservable<Unit> = RepositoryObservable(changedEventTrigger)


    init {
        clearEventBinder.register(actions.clearEvent)
        removeEventBinder.register(actions.removeEvent)
        swapEventBinder.register(actions.swapEvent)
        addTopEventBinder.register(actions.addTopEvent)
        addBottomEventBinder.register(actions.addBottomEvent)
        addRangeEventBinder.register(actions.addRangeEvent)
        refillEventBinder.register(actions.refillEvent)
    }

    /**
     * The ID equals the position, so it is not tied to the item: after addTop, every item that was
     * already shown gets a new ID.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return mVisibles.size
    }

    /**
     * Positions index the visible list, not mAll, so a RecyclerView position maps straight to the
     * shown item.
     */
    fun getItemAtViewPosition(position: Int): T = mVisibles[position]

    private fun clear() {
        mVisibles.clear()
        mAll.clear()
        informDataChange { notifyDataSetChanged() }
    }

    private fun remove(item: T) {
        // MutableList.remove drops only the first equal element in each list and does nothing if
        // the item is absent.
        mVisibles.remove(item)
        mAll.remove(item)
        informDataChange { notifyDataSetChanged() }
    }

    private fun swap(a: T, b: T) {
        val swap = Swap(a, b)
        // All indices are found before any write, so the replacement for a cannot change where b
        // is found; if either item is missing from a list, only the slot of the other is rewritten
        // in that list.
        val ia = mAll.indexOf(a)
        val ib = mAll.indexOf(b)
        if (ia != -1) mAll[ia] = swap.newA
        if (ib != -1) mAll[ib] = swap.newB
        val iva = mVisibles.indexOf(a)
        val ivb = mVisibles.indexOf(b)
        if (iva != -1) mVisibles[iva] = swap.newA
        if (ivb != -1) mVisibles[ivb] = swap.newB
        informDataChange { notifyDataSetChanged() }
    }

    private fun addTop(record: T) {
        mAll.add(0, record)
        // Only the new record's visibility is tested; items already in mVisibles are not checked
        // again.
        if (record.isVisible()) mVisibles.add(0, record)
        informDataChange { notifyDataSetChanged() }
    }

    private fun addBottom(record: T) {
        mAll.add(record)
        if (record.isVisible()) mVisibles.add(record)
        informDataChange { notifyDataSetChanged() }
    }

    /**
     * Hidden records go only into mAll: adding [x visible, y hidden] appends both to mAll but only
     * x to mVisibles.
     */
    private fun addRange(records: Collection<T>) {
        mAll.addAll(records)
        records.forEach {
            if (it.isVisible()) mVisibles.add(it)
        }
        informDataChange { notifyDataSetChanged() }
    }

    /**
     * No informDataChange call here because updateVisibles already makes it.
     */
    private fun refill(records: Collection<T>) {
        mAll.clear()
        mAll.addAll(records)
        updateVisibles()
    }

    /**
     * Public so callers can rebuild mVisibles in mAll order after an item's visibility changes,
     * for example when a node is expanded or collapsed.
     */
    fun updateVisibles() {
        mVisibles.clear()
        mAll.forEach {
            if (it.isVisible()) mVisibles.add(it)
        }
        informDataChange { notifyDataSetChanged() }
    }

    /**
     * dataChanged runs before funNotify, and changedEvent observers are told last, after the
     * adapter has been notified.
     */
    fun informDataChange(funNotify: () -> Unit) {
        dataChanged()
        funNotify()
        changedEventTrigger.notifyObservers(Unit)
    }

    /**
     * Empty by default; subclasses override it to react before the RecyclerView notification.
     */
    protected open fun dataChanged() {}

}
