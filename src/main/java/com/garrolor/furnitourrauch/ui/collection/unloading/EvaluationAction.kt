/*
 * Runs an on-demand evaluation for one unloading and keeps offering to retry while it fails.
 * execute loops over evaluateDialog: the first pass evaluates without asking, and each later pass
 * first shows a warning dialog and waits for the user's answer. evaluate builds an
 * EvaluationProcessor whose callbacks show and hide a visible wait indicator on the main thread.
 * It maps the processor's outcome, or a caught exception, to Success, Cancelled or Error, and only
 * Error makes execute loop again.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading

import android.content.Context
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.WaitHandler
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.database.common.IdMissedException
import com.garrolor.furnitourrauch.ui.collection.unloading.collect.UnloadingFragment
import com.garrolor.furnitourrauch.ui.common.DialogButton
import com.garrolor.furnitourrauch.ui.common.ToastMessages
import com.garrolor.furnitourrauch.ui.evaluation.EvaluationProcessor
import java.util.UUID

class EvaluationAction
{
    companion object
    {
        suspend fun execute(
            appcontext: Context, data: UnloadingFragment.Data, entladeId: UUID
        )
        {
            var lastResult: EvaluateDialogResult
            // Starting false makes the first evaluateDialog call skip the warning and evaluate at
            // once.
            var evaluateAgain = false //don't show warning message the first time
            do
            {
                lastResult = evaluateDialog(appcontext, data, entladeId, evaluateAgain)
                // Only Retry repeats the loop; Leave and Cancel both end it, and execute returns
                // nothing, so callers cannot tell them apart.
                evaluateAgain = lastResult == EvaluateDialogResult.Retry
            } while (evaluateAgain)
        }

        private enum class EvaluateDialogResult
        {
            Retry, Leave, Cancel
        }

        private suspend fun evaluateDialog(
            appcontext: Context,
            data: UnloadingFragment.Data,
            entladeId: UUID,
            tryAgain: Boolean
        ): EvaluateDialogResult
        {
            // On a retry the dialog is shown on the main thread and this call suspends until the
            // button callback signals; any button other than Yes or No reaches the else branch and
            // cancels.
            val result: DialogButton = if (!tryAgain) DialogButton.Yes
            else data.owner.onMain { signal: Execute.Signal<DialogButton> ->
                ToastMessages.warningDialog(
                    handlers.toast,
                    Strings.get(R.string.collection_packing_dialogLastEvaluationFailed),
                    listOf(DialogButton.Yes, DialogButton.No)
                ) { signal.done(it) }
            }
            return when (result)
            {
                DialogButton.Yes ->
                {
                    val evaluateResult = evaluate(appcontext, data, entladeId)
                    // Example: the processor throws IdMissedException, giving Error and then
                    // Retry; the next pass warns, and tapping No gives Leave, which stops the
                    // loop.
                    when (evaluateResult)
                    {
                        EvaluateResult.Error -> EvaluateDialogResult.Retry
                        EvaluateResult.Cancelled -> EvaluateDialogResult.Cancel
                        EvaluateResult.Success -> EvaluateDialogResult.Leave
                    }
                }

                DialogButton.No ->
                {
                    EvaluateDialogResult.Leave
                }

                else ->
                {
                    EvaluateDialogResult.Cancel
                }
            }
        }

        private enum class EvaluateResult
        {
            Success, Error, Cancelled
        }

        private suspend fun evaluate(
            appcontext: Context, data: UnloadingFragment.Data, entladeId: UUID
        ): EvaluateResult
        {
            try
            {
                val evaluationProcessor =
                    EvaluationProcessor(appcontext, object : EvaluationProcessor.Callback
                    {
                        // The same processor.lockItem is added here and removed in onFinally, so
                        // the indicator only goes away if both callbacks run.
                        override suspend fun onInit(processor: EvaluationProcessor)
                        {
                            data.owner.onMain {
                                handlers.wait.add(
                                    processor.lockItem, WaitHandler.Style.Visible
                                )
                            }
                        }

                        override suspend fun onFinally(processor: EvaluationProcessor)
                        {
                            data.owner.onMain {
                                handlers.wait.remove(processor.lockItem)
                            }
                        }
                    })

                // A false result counts as Cancelled, not as an error, so no retry is offered.
                val result = evaluationProcessor.evaluateOnDemand(data.navigator, entladeId)
                return if (result) EvaluateResult.Success
                else EvaluateResult.Cancelled
            }
            catch (x: IdMissedException)
            {
                // waitFor yields the owning fragment, whose toast handler shows the error before
                // the next pass asks about retrying; only this exception type and
                // IllegalArgumentException are caught, so any other exception propagates out of
                // execute.
                data.owner.waitFor().let { fragment ->
                    EvaluationProcessor.showError(x, fragment.handlers.toast)
                }
                return EvaluateResult.Error
            }
            catch (x: IllegalArgumentException)
            {
                data.owner.waitFor().let { fragment ->
                    EvaluationProcessor.showError(x, fragment.handlers.toast)
                }
                return EvaluateResult.Error
            }
        }
    }
}
