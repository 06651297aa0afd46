/*
 * Connects a transfer controller's observable status, progress, result, direction and UI-request
 * values to Android views and toasts. The companion's execute runs a list of transfer items on a
 * launched task, reports progress through a combined main and sub range, and publishes the final
 * result on the controller. On each onResume the binders are registered, and the processor from
 * Actions is started only the first time, for a controller not yet marked started. onPause and
 * onDestroyView remove the binders. A finished result drives styling, messages and an optional
 * autoclose through backAction, where mCloseCalled keeps closeWindow from being requested twice.
 */
package com.garrolor.furnitourrauch.common.data.transfer

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.audio.soundplayer.SoundPlayer
import com.garrolor.furnitourrauch.common.controls.progress.CombinedProgressRange
import com.garrolor.furnitourrauch.common.controls.progress.ProgressRange
import com.garrolor.furnitourrauch.common.data.ResultData
import com.garrolor.furnitourrauch.common.data.WaitHandler
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragmentBase
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObservable
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObserver
import com.garrolor.furnitourrauch.common.data.threaded.ThreadedStruct
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.extensions.getMessage
import com.garrolor.furnitourrauch.common.extensions.join
import com.garrolor.furnitourrauch.common.extensions.scrollToBottom
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.ui.common.ToastMessages
import java.math.BigDecimal

class TransferUI(

    val controller: TransferController,
    val owner: Any,
    val dataOwner: PlaneDataFragmentBase,
    val waitHandler: WaitHandler,
    val statusText: TextView,
    val statusScroller: NestedScrollView,
    val statusScrollerText: TextView,
    val progressBar: ProgressBar,
    val progressText: TextView,
    val imageImport: ImageView,
    val imageExport: ImageView,
    val toastHandler: ToastMessages.Handler,
    val actions: Actions,

    ) {

    /**
     * Returned by Actions.onResult to decide how a finished result is presented; by default both
     * success and error messages are shown and the window stays open.
     */
    class ResultOptions {
        var showSuccessMessage: Boolean = true
        var showErrorMessage: Boolean = true

        var autocloseOnSuccess: Boolean = false
    }

    /**
     * Callbacks from the hosting screen: createProcessor is used once per controller on the first
     * onResume, onResult whenever a result is shown on demand, and closeWindow from backAction.
     */
    open interface Actions {
        fun createProcessor(): TransferController.Processor
        fun onResult(
            ui: TransferUI,
            result: ResultData<String, String>
        ): ResultOptions

        fun closeWindow()

    }

    companion object {
        /**
         * Runs the items in order; only items with incrementProgress start a new main step, so the
         * others share the current step. Example with items A(inc), B(no), C(inc): length is 2, A
         * and B run at main position 0, C at position 1, and progress is set to ONE at the end.
         */
        fun execute(
            controller: TransferController,
            items: List<com.garrolor.furnitourrauch.common.data.transfer.TransferItem>,
            actionResult: suspend (
                controller: TransferController,
                result: ResultData<String, String>
            ) -> Unit
        ) {
            Execute.launch({
                val result: ResultData<String, String> = try {
                    controller.progress.value = BigDecimal.ZERO
                    controller.status.value = Strings.get(R.string.transfer_display_status_init)

                    //init progress range
                    val range = CombinedProgressRange()
                    range.reset()
                    // Counts only incrementing items, so the main range length is the number of
                    // steps and not the number of items.
                    val length = items.fold(0) { acc, transferItem ->
                        if (transferItem.incrementProgress) acc + 1 else acc
                    }
                    range.main.setLength(BigDecimal(length))
                    //run transferitems

                    var currentTaskIndex = -1
                    items.forEach { transferItem ->
                        //increment before running the item
                        if (transferItem.incrementProgress) {
                            currentTaskIndex += 1
                            range.main.setPosition(BigDecimal(currentTaskIndex))
                            //set subrange to 0 again
                            range.sub.set0()
                        }


                        //refresh
                        range.updateCombined()
                        // Published before the item runs, so the bar shows where this step begins.
                        controller.progress.value = range.combined.progress


                        // Gives the item the controller, the shared range, its step index and the
                        // step count for its own progress reporting.
                        val transferController = TransferItem.Controller(
                            controller,
                            range,
                            currentTaskIndex,
                            length
                        )
                        // Cancellation is checked before and after every item; the thrown
                        // exception ends the loop and is turned into a failure by the catch below.
                        controller.throwWhenCancelled()
                        transferItem.method.invoke(transferController)

                        controller.throwWhenCancelled()
                    }

                    //progress complete
                    controller.progress.value = BigDecimal.ONE
                    //message
                    controller.status.value = Strings.get(R.string.transfer_state_done)
                    //reset direction
                    controller.direction.value = TransferController.Direction.None
                    ResultData.newSuccess(Strings.get(R.string.transfer_display_status_done))
                } catch (e: Exception) {
                    val error = e.getMessage()
                    // The "[SILENTERROR]" marker replaces the status with the cancelled text, and
                    // updateResultData later skips the error dialog for it.
                    if (error == "[SILENTERROR]") {
                        controller.status.value = Strings.get(R.string.transfer_deny_cancelled)
                    } else {
                        controller.status.value = error
                    }
                    ResultData.newFailure(error)
                }

                //action result
                actionResult.invoke(controller, result)
                // The result is assigned last, after the running entry is removed, so result
                // observers see a controller that is already cleaned up.
                TransferController.currentlyRunningRemove(controller);
                controller.result.value = result
            }, "TransferUI.execute")
        }
    }

    init {
        // Only the single-line statusText starts visible; the scrollable full log is hidden.
        statusScroller.visibility = View.GONE
    }


    /**
     * Close guard for backAction; once set, later back presses after a result do nothing.
     */
    private val mCloseCalled = ThreadedStruct(false)

    /**
     * Each binder calls the matching update method when its controller value changes; they are
     * registered only between onResume and onPause.
     */
    private val statusBinder = RepositoryObservable.Binder<String>(object :
        RepositoryObserver<String> {
        override fun onNotify(notifyData: String) {
            updateStatus()
        }
    })

    private val progressBinder = RepositoryObservable.Binder<BigDecimal>(object :
        RepositoryObserver<BigDecimal> {
        override fun onNotify(notifyData: BigDecimal) {
            updateProgress()
        }
    })

    private val resultBinder = RepositoryObservable.Binder<ResultData<String, String>?>(object :
        RepositoryObserver<ResultData<String, String>?> {
        override fun onNotify(notifyData: ResultData<String, String>?) {
            updateResultData(true)
        }
    })

    /**
     * Answers a UI request placed on the controller by putting this instance into the request's
     * result, so the code that asked gets the visible screen.
     */
    private val transferUiBinder = RepositoryObservable.Binder<TransferController.Request<TransferUI>>(
        object
        : RepositoryObserver<TransferController.Request<TransferUI>> {
            override fun onNotify(notifyData: TransferController.Request<TransferUI>) {
                //set request result
                controller.transferUi.value.result = this@TransferUI
            }
        })

    private val directionBinder = RepositoryObservable.Binder<TransferController.Direction>(object :
        RepositoryObserver<TransferController.Direction> {
        override fun onNotify(notifyData: TransferController.Direction) {
            updateDirection()
        }
    })


    /**
     * Paints the current values; false keeps an already finished result from showing its message
     * again.
     */
    fun initialize() {
        updateProgress()
        updateStatus()
        updateResultData(false)
    }


    //called by parent when back key pressed
    fun backAction() {
        // While no result exists, back means cancel; after a result it means close.
        if (controller.result.value == null) {
            controller.triggerCancel(false)
        } else {
            //close
            var alreadyCalled: Boolean = false
            // The lambda records the previous flag value and stores true, so only the first caller
            // sees false.
            mCloseCalled.setActual {
                alreadyCalled = it
                //run function
                true
            }
            if (!alreadyCalled) {
                actions.closeWindow()
            }
        }
    }

    /**
     * Registration and removal are paired so the view is not updated while the screen is paused or
     * destroyed.
     */
    private fun setBinders(setIt: Boolean) {
        if (setIt) {
            statusBinder.register(controller.status.onChange)
            progressBinder.register(controller.progress.onChange)
            resultBinder.register(controller.result.onChange)
            directionBinder.register(controller.direction.onChange)

            transferUiBinder.register(controller.transferUi.onChange)
        } else {
            statusBinder.removeAll()
            progressBinder.removeAll()
            resultBinder.removeAll()
            directionBinder.removeAll()

            transferUiBinder.removeAll()
        }
    }


    /**
     * The started flag keeps a resumed screen from launching a second processor for the same
     * controller.
     */
    fun onResume() {
        setBinders(true)


        //check not called for this controller
        if (!controller.started.value) {
            //set controller to running
            TransferController.currentlyRunningAdd(controller)
            controller.started.value = true

            //set waiting
            updateWaitOnMain()

            //starting processor after binders registered
            val processor = actions.createProcessor()
            controller.processor = processor
            processor.execute(controller)
            return
        }

        //update waiting
        updateWaitOnMain()
        // Catches a result that arrived while the binders were removed and whose message was not
        // yet shown.
        if (controller.result.value != null && !controller.resultMessageShown.value) {
            updateResultData(true)
        }
    }

    /**
     * Releases the busy lock so the paused screen does not hold a wait overlay.
     */
    fun onPause() {
        //release screen
        setWaitOnMain(false)
        setBinders(false)
    }



    fun onDestroyView() {
        setBinders(false)
    }


    /**
     * Shows the newest trimmed message in statusText and the full list in the log, scrolled to the
     * end.
     */
    fun updateStatus() {
        Execute.launch({
            Execute.onMain {
                //status text
                val status = controller.statusMessages.trimmed
                statusText.text = status.lastOrNull() ?: ""
                statusScrollerText.text = status.join()
                statusScroller.scrollToBottom()
            }
        }, "updateStatus")

    }

    /**
     * ProgressRange turns the controller's BigDecimal progress into the integer percent used by
     * both the bar and the label.
     */
    fun updateProgress() {
        Execute.launch({
            Execute.onMain {
                //progress
                val range = ProgressRange()
                range.setProgress(controller.progress.value)
                progressBar.progress = range.percent
                progressText.text =
                    Strings.get(R.string.transfer_display_progress, range.percent.toString())
            }
        }, "updateProgress")
    }

    fun updateResultData(showMessageOnDemand: Boolean) {
        // The result is read before launching, so styling and messages refer to the value at call
        // time.
        val result = controller.result.value
        Execute.launch({
            Execute.onMain {

                //progressBar, progressText, statusText
                val state: TransferUIStyle.State
                // A null result means the transfer is still running; otherwise the success flag
                // selects the success or error style.
                if (result == null) {
                    state = TransferUIStyle.State.Running
                } else if (result.isSuccess()) {
                    state = TransferUIStyle.State.Success
                } else {
                    state = TransferUIStyle.State.Error
                }
                TransferUIStyle.setStyleProgressBar(state, progressBar)
                TransferUIStyle.setStyleProgressText(state, progressText)
                TransferUIStyle.setStyleStatusText(state, statusText)

                //set waiting
                updateWaitOnMain()

                //check result demands
                if (showMessageOnDemand && result != null) {
                    //message
                    val resultOptions = actions.onResult(this, result)
                    // A shown success toast sets resultMessageShown and triggers autoclose only
                    // after the toast returns; without a toast, autoclose runs at once.
                    if (result.isSuccess()) {
                        if (resultOptions.showSuccessMessage) {
                            controller.resultMessageShown.value = true
                            ToastMessages.infoGood(toastHandler, result.success, funReturn = {
                                autocloseOnSuccess(resultOptions)
                            })
                        } else {
                            //autoclose
                            autocloseOnSuccess(resultOptions)
                        }
                    } else {
                        // Without an error message, resultMessageShown stays false, so a later
                        // onResume will call onResult again.
                        if (!resultOptions.showErrorMessage) {
                            return@onMain
                        }
                        //silent error, no message
                        if (result.failure == "[SILENTERROR]") {
                            return@onMain
                        }
                        controller.resultMessageShown.value = true
                        ToastMessages.errorDialog(toastHandler, result.failure)
                    }
                }
            }
        }, "updateResultData")

    }

    /**
     * Closing goes through backAction so the close guard applies; in debug mode an info dialog is
     * shown instead of closing.
     */
    internal fun autocloseOnSuccess(resultOptions: ResultOptions) {
        //not allowed to close in debug mode
        if (resultOptions.autocloseOnSuccess) {
            if (App.debugMode.isActive) {
                ToastMessages.dialog(
                    toastHandler, SoundPlayer.Sounds.None, ToastMessages.DialogStyle.Info,
                    Strings.get(R.string.transfer_autoclose_is_deactivated_in_debugmode)
                )
            } else {
                backAction()
            }
        }
    }

    /**
     * At most one direction image is visible; Direction.None hides both.
     */
    fun updateDirection() {
        val direction = controller.direction.value
        Execute.launch({
            Execute.onMain {
                //import/export images
                imageImport.visibility = if (direction == TransferController.Direction.Import)
                                         View.VISIBLE
                                         else
                                         View.GONE
                imageExport.visibility = if (direction == TransferController.Direction.Export)
                                         View.VISIBLE
                                         else
                                         View.GONE
            }
        }, "updateDirection")

    }


    /**
     * The "isBusy" lock is added only if it is not already in the list, so repeated calls do not
     * stack entries; removal uses the same name.
     */
    protected fun setWaitOnMain(setIt: Boolean) {
        if (setIt) {
            if (!waitHandler.locklist.contains { it.description == "isBusy" }) {
                waitHandler.add("isBusy", WaitHandler.Style.Visible);
            }
        } else {
            waitHandler.remove("isBusy");
        }
    }

    protected fun updateWaitOnMain() {

        // The wait overlay simply follows the controller's isBusy flag whenever the result, resume
        // or pause state changes.
        setWaitOnMain(controller.isBusy);
    }

}
