/*
 * Runs a suspending job for a plane data fragment while a wait state is shown, then either calls a
 * success step, closes the plane or handles an error. launch only adapts typed callbacks and
 * passes them to launchBase, which builds an Execute.Process and launches it. onProcess sets the
 * wait state, runs the process and then reads the shared Option to decide between success, closing
 * and releasing the wait. Failures go to onError, which either toasts and closes the plane or
 * gives the exception to the caller's callback, with showError as the fallback.
 */
package com.garrolor.furnitourrauch.common.data.planenavigator

import androidx.fragment.app.Fragment
import com.garrolor.furnitourrauch.common.data.LockItem
import com.garrolor.furnitourrauch.common.data.WaitHandler
import com.garrolor.furnitourrauch.common.data.threaded.ThreadedStruct
import com.garrolor.furnitourrauch.common.data.validation.ValidateException
import com.garrolor.furnitourrauch.common.extensions.castToAnything
import com.garrolor.furnitourrauch.common.extensions.getMessage
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.ui.common.ToastMessages

class PlaneDataExecuter {

    /**
     * Flags that the process and callbacks of one run share and set to steer what happens next.
     * The defaults are success true, closePlane false and tag null, so a process that sets nothing
     * runs onSuccess and then releases the wait without closing.
     */
    class Option {
        private val mClosePlane: ThreadedStruct<Boolean> = ThreadedStruct(false)
        private val mTag: ThreadedStruct<Any?> = ThreadedStruct(null)
        private val mSuccess: ThreadedStruct<Boolean> = ThreadedStruct(true)

        var success: Boolean
            get() = mSuccess.actual
            set(value) {
                mSuccess.actual = value
            }
        var closePlane: Boolean
            get() = mClosePlane.actual
            set(value) {
                mClosePlane.actual = value
            }
        var tag: Any?
            get() = mTag.actual
            set(value) {
                mTag.actual = value
            }
    }

    companion object {
        /**
         * The onError wrapper compares the result with true, so a missing callback counts as not
         * handled and the error falls through to showError.
         */
        fun <T : Fragment> launch(
            dataOwner: PlaneDataFragment<T>,
            waitStyle: WaitHandler.Style = WaitHandler.Style.Visible,
            process: suspend PlaneDataFragment<T>.(Option) -> Unit,
            onSuccess: (suspend PlaneDataFragment<T>.(Option) -> Unit)? = null,
            onError: (suspend PlaneDataFragment<T>.(Option, Exception) -> Boolean)? = null,
            onClose: (T.(Option) -> Unit)? = null,
            ) where T : PlaneDataFragment.Interface {
            // Wrap the typed callbacks so they can run on the untyped base
            launchBase(
                dataOwner,
                waitStyle,
                { process(castToAnything(this), it) },
                { onSuccess?.invoke(castToAnything(this), it) },
                { it1, it2 -> onError?.invoke(castToAnything(this), it1, it2) == true },
                { fragmentBase, option -> onClose?.invoke(castToAnything(fragmentBase), option) })
        }

        fun launchBase(
            dataOwner: PlaneDataFragmentBase,
            waitStyle: WaitHandler.Style = WaitHandler.Style.Visible,
            process: suspend PlaneDataFragmentBase.(Option) -> Unit,
            onSuccess: (suspend PlaneDataFragmentBase.(Option) -> Unit)? = null,
            onError: (suspend PlaneDataFragmentBase.(Option, Exception) -> Boolean)? = null,
            onClose: ((PlaneDataFragment.Interface, Option) -> Unit)? = null,
        ) {
            object : Execute.Process {
                /**
                 * The same LockItem goes to every setIt call of this run, both when the wait is
                 * set and when it is released.
                 */
                val li = LockItem("execute process")
                val waitStyle = waitStyle
                val dataOwner = dataOwner

                /**
                 * One Option for the whole run, so flags set in process are still visible to
                 * onSuccess, onError and onClose.
                 */
                val option = Option()

                /** Set once the close step starts, so an error that it throws does not close again. */
                var closing = false
                override suspend fun onProcess() {
                    setWait(true)
                    process(dataOwner, option)
                    // This is checked after process returns, so the process can set success to
                    // false to skip onSuccess and still ask for the plane to close.
                    if (option.success) onSuccess?.invoke(dataOwner, option)
                    // closePlane is read after onSuccess, so onSuccess can also ask for the plane
                    // to close.
                    if (option.closePlane) {
                        closing = true
                        // Release the wait state before the plane is closed
                        dataOwner.onMainBase { fragment ->
                            fragment.handlers.wait.setIt(false, li, waitStyle)
                            onClose?.invoke(fragment, option)
                        }
                    } else setWait(false)
                }

                override suspend fun onError(e: Exception) {
                    // When the plane is set to close, an error only raises an app-level toast; the
                    // wait state is released, the plane is closed unless the close step itself
                    // failed, and the error callback is not called.
                    if (option.closePlane) {
                        App.toastError(e.getMessage())
                        if (closing) setWait(false)
                        else dataOwner.onMainBase { fragment ->
                            fragment.handlers.wait.setIt(false, li, waitStyle)
                            onClose?.invoke(fragment, option)
                        }
                    } else {
                        setWait(false)
                        // The error callback returns true when it handled the error itself
                        if (onError?.invoke(dataOwner, option, e) != true) {
                            // For example, if onError is missing or returns false for a
                            // ValidateException, the exception's own message is shown instead.
                            showError(dataOwner, e)
                        }
                    }
                }

                /**
                 * The wait state is changed only inside onMainBase, and never directly from the
                 * coroutine that runs the process.
                 */
                suspend fun setWait(setIt: Boolean) {
                    dataOwner.onMainBase { fragment -> fragment.handlers.wait.setIt(setIt, li, waitStyle) }
                }
            }.launch()
        }

        /**
         * A ValidateException shows its own message and any other exception gets an error dialog.
         * Each completion callback finishes the given signal.
         */
        suspend fun showError(dataOwner: PlaneDataFragmentBase, e: Exception) {
            dataOwner.onMainBase { fragment, signal ->
                if (e is ValidateException) e.showMessage(fragment.handlers.toast) { signal.done(Unit) }
                else ToastMessages.errorDialog(fragment.handlers.toast, e) { signal.done(Unit) }
            }
        }
    }
}
