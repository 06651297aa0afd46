/*
 * Routes activity results from one launcher, which the activity constructor registers, to Action
 * objects. Each result is both queued in results and broadcast through callbackTrigger. An Action
 * that has a callback and observes takes a result from the broadcast, or from the head of the
 * queue when it starts observing. It does so only if launchedBy is null or is that Action. Taking
 * a result removes the Action's observer and the queued entry, removes its debug tracker item and
 * runs its callback.
 */
package com.garrolor.furnitourrauch.common.ui

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.garrolor.furnitourrauch.common.barcodescanner.ScannerBroadcast
import com.garrolor.furnitourrauch.common.data.planenavigator.Plane
import com.garrolor.furnitourrauch.common.data.repository.Repository
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObserver
import com.garrolor.furnitourrauch.common.data.threaded.ThreadedQueue
import com.garrolor.furnitourrauch.common.extensions.be
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.DebugTracker

class ActivityRegister() {
  data class Result(
    val success: Boolean,
    val data: Intent?,
  )

  fun interface Callback {
    fun done(result: Result)
  }

  private var mLauncher: ActivityResultLauncher<Intent>? = null

  /**
   * Throws when the register was built with the no-argument constructor, because only the activity
   * constructor sets mLauncher.
   */
  val launcher get() = mLauncher!!

  val results = ThreadedQueue<Result>()

  /** The Action that launched last; a result goes to it alone, or to any Action when unknown. */
  internal var launchedBy: Action? = null
  val callbackTrigger = Repository<Result>(
    "ActivityRegister",
    3,
  )

  constructor(activity: ComponentActivity) : this() {
    mLauncher = activity.registerForActivityResult(
      ActivityResultContracts.StartActivityForResult()
    ) {
      val result = Result(
        success = it.resultCode == Activity.RESULT_OK,
        data = it.data,
      )

      // Results are queued as well as broadcast, so the Action that launched, when it starts
      // observing after the result came back, still receives it.
      results.add(result)
      callbackTrigger.notifyObservers(result)
    }
  }

  /**
   * Returns null when the activity does not implement ScannerBroadcast.PropertyInterface.
   */
  fun scannerBroadcast(activity: Activity): ScannerBroadcast? =
    (activity as? ScannerBroadcast.PropertyInterface)?.scannerBroadcast

  class Action(
    val register: ActivityRegister,
    val trackerName: String,
  ) {
    val trackerItem = DebugTracker.Item(trackerName)

    fun launch(intent: Intent) {
      App.debugTracker.add(trackerItem)
      // Recording this Action as launchedBy makes other observing Actions ignore the coming
      // result.
      register.launchedBy = this
      register.launcher.launch(intent)
    }

    private var mCallback: Callback? = null
    private var mObserve = false
    private var mObserver: RepositoryObserver<Result>? = null

    internal fun done(callback: Callback, result: Result) {
      App.debugTracker.remove(trackerItem)
      callback.done(result)
    }

    var callback
      get() = mCallback
      set(value) {
        updateObserver { mCallback = value }
      }
    var observe
      get() = mObserve
      set(value) {
        updateObserver { mObserve = value }
      }

    fun bind(callback: Callback) {
      updateObserver {
        mCallback = callback
        mObserve = true
      }
    }

    /**
     * The old observer is removed before the change and a new one is added after it, so each
     * Action has at most one registered observer, and the head of the queue is checked again after
     * every change.
     */
    private fun updateObserver(scope: () -> Unit) {
      removeObserver()
      scope()
      setObserverOnDemand()
    }

    fun isSet(): Boolean = mObserver.be

    /**
     * Does nothing unless observe is true and a callback is set. For example, setting only
     * callback leaves the Action unregistered until observe becomes true.
     */
    private fun setObserverOnDemand() {
      if (mObserve) {
        mCallback?.let { callback ->
          val observer = object : RepositoryObserver<Result> {
            override fun onNotify(notifyData: Result) {
              if (!ownsResult()) return
              removeObserver()
              register.results.remove(notifyData)

              done(callback, notifyData)
            }
          }

          removeObserver()
          mObserver = observer

          register.callbackTrigger.registerObserver(observer)

          // A result that arrived before observing is delivered right away
          register.results.retrieveFirst()?.takeIf { ownsResult() }?.let {
            removeObserver()
            register.results.remove(it)

            done(callback, it)
          }
        }
      }
    }

    /**
     * While launchedBy is null, every observing Action accepts the result.
     */
    private fun ownsResult() = register.launchedBy.let { it == null || it == this }

    internal fun removeObserver() {
      mObserver?.let {
        register.callbackTrigger.removeObserver(it)
        mObserver = null
      }
    }
  }

  interface Interface {
    val activityRegister: ActivityRegister
  }

  companion object {
    /**
     * Reaches the register through the activity that hosts the plane's UI fragment. Throws if
     * getUi returns null or if that activity does not implement Interface.
     */
    fun byPlane(plane: Plane): ActivityRegister =
      ((plane.getUi()!!.fragment.requireActivity()) as Interface).activityRegister
  }
}
