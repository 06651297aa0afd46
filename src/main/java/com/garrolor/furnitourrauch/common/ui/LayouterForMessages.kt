/*
 * Keeps message views inside one layout and tracks their lock items, so observers can learn
 * whether any message remains. Callers add or remove a view together with an optional lock item,
 * and each change ends by notifying the change repository with whether the item list is non-empty.
 * Observers read this through changeObservable.
 */
package com.garrolor.furnitourrauch.common.ui

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garrolor.furnitourrauch.common.data.LockItem
import com.garrolor.furnitourrauch.common.data.LockList
import com.garrolor.furnitourrauch.common.data.repository.Repository
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObservable

/*
    Hosts message views in a layout and notifies observers when the set of messages changes.
 */
class LayouterForMessages(
    val context: Context,
    internal val layout: ViewGroup
    ) {
    companion object Companion {
        val LOG_TAG: String = LayouterForMessages::class.java.simpleName

        fun createByFragment(fragment: Fragment, layoutForMessages: ViewGroup): LayouterForMessages {
            val context = fragment.requireContext()
            return LayouterForMessages(context, layoutForMessages)
        }
    }

    /**
     * Carries the latest "messages present" flag; the numbers passed are for the Repository
     * constructor.
     */
    private val mChangeTrigger = Repository<Boolean>("LayouterForMessages.changeTrigger", 100)
    val changeObservable = RepositoryObservable(mChangeTrigger)

    val currentMessages = LockList("LayouterForMessages")

    fun show() {
        layout.visibility = View.VISIBLE
        layout.bringToFront()
        // Always reports true, even when no lock item is held.
        mChangeTrigger.notifyObservers(true)
    }

    fun add(view: View, layoutParams: ViewGroup.LayoutParams? = null, liMessage: LockItem? = null, during: (() -> Unit)? = null)
    {
        // Views added without a lock item do not count toward isEmpty, so isActive and isEmpty can
        // disagree.
        if (liMessage != null)
            currentMessages.add(liMessage)

        if (layoutParams == null)
            layout.addView(view)
        else
            layout.addView(view, layoutParams)

        // Runs after the layout change but before observers are notified, so it can adjust state
        // that observers will read.
        during?.invoke()

        triggerChanged()
    }

    fun remove(view: View, liMessage: LockItem? = null, during: (() -> Unit)? = null) {
        layout.removeView(view)

        if (liMessage != null)
            currentMessages.remove(liMessage)

        during?.invoke()

        triggerChanged()
    }

    fun triggerChanged() {
        mChangeTrigger.notifyObservers(isNotEmpty())
    }

    /**
     * Counts child views, not lock items.
     */
    fun isActive()= layout.childCount > 0
    fun isEmpty(): Boolean
        {
        Log.d(LOG_TAG, currentMessages.stateDescriptionInDetail)
        return currentMessages.isEmpty
        }
    fun isNotEmpty()= isEmpty().not()
}
