package com.garrolor.furnitourrauch.common.data

import android.util.Log

import com.garrolor.furnitourrauch.common.data.repository.Repository
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObservable
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObserver
import com.garrolor.furnitourrauch.common.ui.LayouterForMessages
import com.garrolor.furnitourrauch.data.Execute

class WaitHandler(private val layouterForMessages: LayouterForMessages) {

    enum class Action { ItemAdded, ItemRemoved }

    //region data
    data class State(val action: Action, val isDone: Boolean) {
        val isBusy: Boolean get() = !isDone
    }

    //endregion

    //region internal vars
    val locklist = LockList("locklist")
    val liLayouter = LockItem("WaitHandler")
    private val mTrigger = Repository<State>("mTrigger", 10)
    val event = RepositoryObservable(mTrigger)

    private var mWait:ProgressBarWait? = null
    //endregion

    //region public api
    enum class Style { Visible, Hidden }

    /** Add an item to the wait list.  Each [add] must be matched with a [remove] later. */
    fun add(liDescription: String, style: Style) {
        this.add(LockItem(liDescription), style)
    }

    /** Add an item to the wait list.  Each [add] must be matched with a [remove] later. */
    fun add(li: LockItem, style: Style) {
        locklist.add(li)
        updateWait(Action.ItemAdded, style)
    }

    /** Remove an item from the wait list. */
    fun remove(li: LockItem) {
        locklist.remove(li)
        updateWait(Action.ItemRemoved)
    }

    /** Remove all items with the given description from the wait list. */
    fun remove(liDescription: String) {
        locklist.remove { item -> item.description == liDescription }
        updateWait(Action.ItemRemoved)
    }
    //endregion

    //region internal implementation
    // called after an item is added / removed
    private fun updateWait(action: Action, style: Style? = Style.Visible) {
        // Busy means the lock list still holds an item. The spinner and message entry therefore
        // stay until the last add has been matched by a remove.
        val isBusy = locklist.isLocked()
        val isDone = !isBusy

        if (isBusy) { //add

            // A Hidden add never creates a spinner, and a later Visible add while busy creates one
            // only if none exists, so there is at most one.
            if(style == Style.Visible && mWait == null) {
                mWait = ProgressBarWait(layouterForMessages).apply{show()}
            }

            // The contains check keeps liLayouter in currentMessages at most once, and
            // triggerChanged fires only when the list really changes.
            if (!layouterForMessages.currentMessages.contains(liLayouter)) {
                layouterForMessages.currentMessages.add(liLayouter)
                layouterForMessages.triggerChanged()
            }
        } else { //remove
            // Every remove that leaves the list empty hides the spinner, including one shown by an
            // earlier Visible add.
            mWait?.hide()
            mWait = null

            if (layouterForMessages.currentMessages.contains(liLayouter)) {
                layouterForMessages.currentMessages.remove(liLayouter)
                layouterForMessages.triggerChanged()
            }
        }

        // Observers are notified on every add and remove, not only on transitions, so a State may
        // repeat the previous isDone.
        State(action, isDone).apply {
            Log.d(LOG_TAG, "updateWait. state = $this")
            mTrigger.notifyObservers(this)
        }
    }
    //endregion

    //region extensions
    fun autoclose(actionWhenDone: () -> Unit) {
        // If the list is not locked now, no later notification is guaranteed, so the action runs
        // right away instead of waiting.
        if (locklist.isLocked()) {
            // run the action once the wait list reports done
            mTrigger.registerObserver(object : RepositoryObserver<State> {
                override fun onNotify(notifyData: State) {
                    Log.d(LOG_TAG, "autoclose event. state = $notifyData")
                    if (notifyData.isDone) {
                        actionWhenDone()
                        // The observer removes itself after the first done state, so
                        // actionWhenDone runs at most once per autoclose call.
                        mTrigger.removeObserver(this)
                    }
                }
            })
        } else {
            // not locked, execute immediately
            actionWhenDone()
        }
    }

    /** Add a wait item, execute scoped code, then removes the item. */
    fun scope(style: Style, funScoped: () -> Unit) {
        // A fresh LockItem per call lets nested or parallel scopes be removed independently even
        // though they share the same description.
        val item = LockItem("scope")
        this.add(item, style)
        try {
            funScoped()
        } finally {
            this.remove(item)
        }
    }

    /** Add a wait item, execute scoped coroutine function, then removes the item. */
    suspend fun suspendableScope(style: Style, funScoped: suspend () -> Unit) {
        val item = LockItem("scope")
        // Add and remove run on the main thread while funScoped keeps its own dispatcher. Remove
        // also runs on failure before rethrowing, so the list cannot stay locked.
        Execute.onMain { add(item, style) }
        try {
            funScoped()
        } catch (ex: Throwable) {
            Execute.onMain { remove(item) }
            throw ex
        }
        Execute.onMain { remove(item) }
    }

    /** Conditionally add or remove a wait item. */
    fun setIt(
        setIt: Boolean,
        li: LockItem,
        style: Style
    ) {
        if(setIt) {
            this.add(li, style)
        } else {
            this.remove(li)
        }
    }
    //endregion

    class Item(
        val waitHandler: WaitHandler,
        val description: String = "WaitHandler.Item",
        val addOnCreate: Boolean = true,
        val style: Style
    ) {
        /**
         * The same lockItem is passed to every add and remove of this Item, which pairs them.
         */
        val lockItem = LockItem(description)

        init {
            if (addOnCreate) {
                add(style)
            }
        }

        fun add(style: Style) {
            waitHandler.add(lockItem, style)
        }

        fun remove() {
            waitHandler.remove(lockItem)
        }
    }

    //region static
    companion object{
        val LOG_TAG: String = WaitHandler::class.java.simpleName
    }
    //endregion
}
