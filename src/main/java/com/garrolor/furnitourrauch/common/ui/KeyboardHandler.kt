/*
 * Tracks and drives the soft keyboard for one Activity. A global-layout listener on the root view
 * measures how much of the window the keyboard covers and sends each open/closed result through
 * mChangeRepository. hide() and show() send an early preview to mPreviewRepository before asking
 * InputMethodManager. Both streams feed mAnyRepository and a smoothed stream in which closings are
 * delayed. A shared llWait list makes show() and waitForCompletion() wait until a recent hide has
 * had time to settle. init() must run before the layout listener and the forwarding between
 * repositories work, and free() removes all observers.
 */
package com.garrolor.furnitourrauch.common.ui

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.garrolor.furnitourrauch.common.data.LockItem
import com.garrolor.furnitourrauch.common.data.LockList
import com.garrolor.furnitourrauch.common.data.repository.Repository
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObservable
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObserver
import com.garrolor.furnitourrauch.common.extensions.parallelize
import com.garrolor.furnitourrauch.data.Execute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class KeyboardHandler(private val _activity: Activity)
{
    companion object
    {
        // Shared by every instance through the companion, so a hide in one handler also delays
        // show() in another.
        internal val llWait = LockList("KeyboardHandler.llWait")

        private const val KEYBOARD_HIDE_TIME = 50L
        private const val KEYBOARD_HIDE_TIME_DOUBLE = KEYBOARD_HIDE_TIME * 2

        val LOG_TAG: String = KeyboardHandler::class.java.simpleName
    }

    private var _activityRootView: View? = null
    private var _isOpen = false
    val llUpdateIsOpen = LockList("keyboard updateIsOpen")

    private val mChangeRepository: Repository<Boolean> = Repository("mChangeRepository", 10)
    private val changeObservable: RepositoryObservable<Boolean> = RepositoryObservable(mChangeRepository)

    private val mPreviewRepository: Repository<Boolean> = Repository("mPreviewRepository", 10)
    private val previewObservable: RepositoryObservable<Boolean> = RepositoryObservable(mPreviewRepository)

    private val mAnyRepository: Repository<Boolean> = Repository("mAnyRepository", 10)
    private val anyObservable: RepositoryObservable<Boolean> = RepositoryObservable(mAnyRepository)

    internal val mSmoothChangeRepository: Repository<Boolean> = Repository("mSmoothChangeRepository", 10)
    val smoothChangeObservable: RepositoryObservable<Boolean> = RepositoryObservable(mSmoothChangeRepository)

    /**
     * Assumes the activity's content view is already set, or the !! throws.
     */
    fun init()
    {
        val view = _activity.findViewById<View>(android.R.id.content)!!
        _activityRootView = view.rootView
        setKeyboardListener(view.rootView)

        // A preview fires before the keyboard moves: openings go straight to the smooth stream,
        // while closings go only to the any stream.
        mPreviewRepository.registerObserver(object : RepositoryObserver<Boolean>
        {
            override fun onNotify(notifyData: Boolean)
            {
                mAnyRepository.notifyObservers(notifyData)

                if (notifyData)
                {
                    mSmoothChangeRepository.notifyObservers(notifyData)
                }
            }
        })

        mChangeRepository.registerObserver(object : RepositoryObserver<Boolean>
        {
            override fun onNotify(notifyData: Boolean)
            {
                mAnyRepository.notifyObservers(notifyData)

                // Closings are forwarded to the smooth stream after KEYBOARD_HIDE_TIME (50 ms),
                // and openings are forwarded at once, but only when
                // mSmoothChangeRepository.isNotEmpty().
                if (mSmoothChangeRepository.isNotEmpty())
                {
                    if (notifyData)
                    {
                        mSmoothChangeRepository.notifyObservers(notifyData)
                    } else
                    {
                        parallelize(KEYBOARD_HIDE_TIME) {
                            mSmoothChangeRepository.notifyObservers(notifyData)
                        }
                    }
                }
            }
        })
    }

    fun free()
    {
        mChangeRepository.removeAllObservers()
        mPreviewRepository.removeAllObservers()
        mAnyRepository.removeAllObservers()
        mSmoothChangeRepository.removeAllObservers()
    }

    /**
     * Measures the layout again on each call instead of trusting the last listener result, which
     * also triggers a change notification.
     */
    fun isOpen(): Boolean
    {
        updateIsOpen()
        return _isOpen
    }

    fun isClosed(): Boolean
    {
        return !isOpen()
    }


    /**
     * Falls back to a new unattached View when nothing has focus, so the hide request still has a
     * view to take its window token from.
     */
    fun hide(forceView: View? = null)
    {
        mPreviewRepository.notifyObservers(false)

        val view = forceView ?: _activity.currentFocus ?: View(_activity)

        val manager = _activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        manager.hideSoftInputFromWindow(view.windowToken, 0)

        // Blocks show() for 100 ms, which covers the second hide request posted 50 ms later, so a
        // quick show is not undone by it.
        addWait(KEYBOARD_HIDE_TIME_DOUBLE)

        view.postDelayed({
            manager.hideSoftInputFromWindow(view.windowToken, 0)
        }, KEYBOARD_HIDE_TIME)
    }

    /**
     * Each call adds its own LockItem and removes it after timeMillis, so llWait stays locked
     * until the longest wait still running ends.
     */
    fun addWait(timeMillis: Long)
    {
        val liWait = LockItem("liWait")
        llWait.add(liWait)

        Execute.launch({
            delay(timeMillis)
            llWait.remove(liWait)
        }, LOG_TAG)
    }

    fun waitExtra(followingAction: () -> Unit)
    {
        addWait(KEYBOARD_HIDE_TIME_DOUBLE)
        waitForCompletion(followingAction)
    }

    fun waitForCompletion()
    {
        // Runs runBlocking on the caller's thread, which can be the main thread, and polls every
        // 10 ms until llWait is free.
        if (llWait.isLocked)
        {
            runBlocking(Dispatchers.Default) {
                while (llWait.isLocked)
                {
                    delay(10)
                }
            }
        }
    }

    /**
     * Does not block: while locked, it polls on a coroutine and then runs the action on Main, and
     * otherwise it runs the action at once on the caller's thread.
     */
    fun waitForCompletion(followingAction: () -> Unit)
    {
        if (llWait.isLocked)
        {
            Execute.launch({
                while (llWait.isLocked)
                {
                    delay(10)
                }

                withContext(Dispatchers.Main) {
                    followingAction()
                }
            },
                LOG_TAG)
        } else
        {
            followingAction()
        }
    }

    fun show(focusView: View)
    {
        waitForCompletion()
        showInternal(focusView)
    }

    private fun showInternal(focusView: View)
    {
        if (focusView.requestFocus())
        {
            mPreviewRepository.notifyObservers(true)

            val manager = _activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

            // If showSoftInput returns false, the window's soft input mode is set to visible
            // instead.
            if (!manager.showSoftInput(focusView, 0))
            {
                _activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            }
        }
    }

    fun toggle(focusView: View? = null)
    {
        if (focusView == null) // toggle
        {
            mPreviewRepository.notifyObservers(isClosed())

            Log.d(LOG_TAG, "toggle() undefined")

            hide()
        } else if (isOpen()) // hide
        {
            Log.d(LOG_TAG, "toggle() isOpen")

            focusView.requestFocus()
            hide()
        } else // show
        {
            Log.d(LOG_TAG, "toggle() isClosed")

            show(focusView)
        }
    }

    /**
     * A null view goes to toggle(), a view that already has focus toggles, and an unfocused view
     * is always shown.
     */
    fun buttonAction(focusView: View? = null)
    {
        if (focusView == null) // toggle
        {
            toggle()
        } else if (focusView.isFocused) // toggle
        {
            toggle(focusView)
        } else // show
        {
            show(focusView)
        }
    }

    fun addHideOnEditorAction(textView: TextView)
    {
        // Returns true for every action, so the listener consumes all editor actions, but only
        // IME_ACTION_NEXT hides the keyboard.
        textView.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT)
            {
                hide()
            }

            true
        }
    }

    fun setKeyboardListener(activityRootView: View)
    {
        activityRootView.viewTreeObserver.addOnGlobalLayoutListener {
            updateIsOpen()
        }
    }

    private fun updateIsOpen()
    {
        // Returns early while llUpdateIsOpen is locked; the notification at the end runs inside
        // llUpdateIsOpen.scope, which pairs with this check.
        if (llUpdateIsOpen.isLocked)
        {
            return
        }

        val view = _activityRootView ?: return

        val r = Rect()
        view.getWindowVisibleDisplayFrame(r)
        // Example: root height 2000 and visible bottom 1200 give heightDiff 800, above 2000 × 0.15
        // = 300, so the keyboard counts as open; a 120-pixel navigation bar (bottom 1880) stays
        // under 300 and counts as closed.
        val heightDiff = view.rootView.height - r.bottom

        val screenHeight = view.rootView.height

        _isOpen = heightDiff > screenHeight * 0.15 // if more than 15% of the screen, its probably a keyboard

        Log.d(LOG_TAG, "updateIsOpen():")
        Log.d(LOG_TAG, "    screenHeight = " + screenHeight)
        Log.d(LOG_TAG, "    visibleHeight = " + r.bottom)
        Log.d(LOG_TAG, "    keypadHeight = " + heightDiff)
        Log.d(LOG_TAG, "    _isOpen = " + _isOpen)

        llUpdateIsOpen.scope("trigger") {
            // Notifies on every layout pass, even when _isOpen did not change, so change observers
            // can get the same value many times.
            mChangeRepository.notifyObservers(_isOpen)
        }
    }

    /**
     * Observers here get only measured layout results, through the change repository.
     */
    fun getChangeObservable(): RepositoryObservable<Boolean>
    {
        return changeObservable
    }

    /**
     * Observers here get the early hide/show intent, through the preview repository.
     */
    fun getPreviewObservable(): RepositoryObservable<Boolean>
    {
        return previewObservable
    }

    /**
     * Observers here get both measured results and previews, through the any repository.
     */
    fun getAnyObservable(): RepositoryObservable<Boolean>
    {
        return anyObservable
    }
}
