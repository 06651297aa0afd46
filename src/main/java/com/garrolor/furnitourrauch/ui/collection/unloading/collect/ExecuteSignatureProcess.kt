/*
 * Lets the user re-enter the signature for one unloading id and then reruns the evaluation for it.
 * onProcess puts processing between setWait(true) and setWait(false), and both calls run on the
 * owner's main thread. processing stops early unless Actions.allDone holds and a main-thread
 * callback returns Ok. It then opens the signature dialog through the navigator. If that returns
 * true, it logs the change and calls EvaluationAction.execute with the application context.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import android.annotation.SuppressLint
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.LockItem
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.defaultErrorHandler
import com.garrolor.furnitourrauch.data.database.common.Actions
import com.garrolor.furnitourrauch.data.logfile.LogModule
import com.garrolor.furnitourrauch.data.logfile.LogType
import com.garrolor.furnitourrauch.ui.collection.unloading.EvaluationAction
import com.garrolor.furnitourrauch.ui.common.DialogButton
import java.util.UUID

class ExecuteSignatureProcess(val fragment: UnloadingFragment, val entladeId: UUID) : Execute.Process {
    val li: LockItem = LockItem("executeSignature")

    /**
     * Posts UnloadingFragmentExecuteSignatureSetWait2 with the flag and this process to the
     * owner's main thread.
     */
    suspend fun setWait(setIt: Boolean) {
        fragment.data.owner.onMain(UnloadingFragmentExecuteSignatureSetWait2(setIt, this))
    }

    @SuppressLint("CheckResult")
    override suspend fun onProcess() {
        setWait(true)
        processing()
        // Also runs after an early return, and after an Exception caught inside processing.
        setWait(false)
    }

    override suspend fun onError(e: java.lang.Exception) {
        setWait(false)
        // Clears the wait state before the error is reported, so a failure does not leave it set.
        defaultErrorHandler(fragment.data.owner.waitFor().handlers.toast, e)
    }

    @SuppressLint("CheckResult")
    suspend fun processing() {
        try {
            // Without Actions.allDone for this id, nothing is shown or changed.
            if (!Actions.allDone(entladeId))
                return
            // This main-thread callback yields a DialogButton, and only Ok goes on to signature
            // entry.
            val result =
                fragment.data.owner.onMain(UnloadingFragmentExecuteSignatureProcessingRet1)
            if (result == DialogButton.Ok) {
                // If this returns false, the log entry and the evaluation are both skipped.
                if (!Actions.unterschriftDialog(
                        fragment.data.navigator,
                        entladeId,
                        false
                    )
                ) {
                    return
                }

                App.log.add(
                    LogModule.UnloadingPoint,
                    LogType.RecordChange,
                    Strings.get(R.string.logSignatureWasReEntered)
                )
                EvaluationAction.execute(
                    fragment.data.owner.waitFor().requireContext().applicationContext,
                    fragment.data,
                    entladeId
                )
            }
        } catch (e: Exception) {
            // An Exception is shown on the main thread here and does not reach onError.
            fragment.data.owner.onMain(UnloadingFragmentExecuteSignatureProcessing2(e))
        }
    }
}
