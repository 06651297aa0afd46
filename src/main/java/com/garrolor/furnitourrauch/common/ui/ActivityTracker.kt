/*
 * Keeps the lifecycle state of each activity it is told about, using Application lifecycle
 * callbacks. Resuming moves an activity's entry to the end of the list. As a result,
 * currentActivity is the not-yet-destroyed activity that was most recently created or resumed.
 */
package com.garrolor.furnitourrauch.common.ui

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityTracker : Application.ActivityLifecycleCallbacks {
  class Item(val activity: Activity) {
    var state = States.Created
  }

  enum class States {
    Created,
    Started,
    Resumed,
    Paused,
    Stopped,
  }

  private val items = mutableListOf<Item>()

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    items.add(Item(activity))
  }

  override fun onActivityStarted(activity: Activity) {
    itemOf(activity)?.let {
      it.state = States.Started
    }
  }

  override fun onActivityResumed(activity: Activity) {
    itemOf(activity)?.let {
      it.state = States.Resumed

      // Removing and re-adding moves the entry to the end. For example, with entries A, B,
      // resuming A gives the order B, A.
      items.remove(it)
      items.add(it)
    }
  }

  override fun onActivityPaused(activity: Activity) {
    itemOf(activity)?.let {
      it.state = States.Paused
    }
  }

  override fun onActivityStopped(activity: Activity) {
    itemOf(activity)?.let {
      it.state = States.Stopped
    }
  }

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
  }

  override fun onActivityDestroyed(activity: Activity) {
    itemOf(activity)?.let {
      items.remove(it)
    }
  }

  /**
   * Matches by equality, so an activity never seen in onActivityCreated has no entry and its later
   * callbacks are ignored.
   */
  private fun itemOf(activity: Activity): Item? = items.firstOrNull {
    it.activity == activity
  }

  val currentActivity: Activity?
    get() = items.lastOrNull()?.activity
}
