package com.garrolor.furnitourrauch.ui.collection.packing.collect

import android.content.Context
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.WaitHandler
import com.garrolor.furnitourrauch.common.data.planenavigator.Navigator
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragmentBase
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.database.common.IdMissedException
import com.garrolor.furnitourrauch.ui.common.DialogButton
import com.garrolor.furnitourrauch.ui.common.ToastMessages
import com.garrolor.furnitourrauch.ui.evaluation.EvaluationProcessor
import java.util.UUID

/**
 * Runs the evaluation for one unload id with retry and warning dialogs; the result of the last run
 * is kept in ResultInterface.
 */
class EvaluationAction {
    companion object {
        /**
         * Prozess [evaluateDialog] mit Wiederholen, bis kein Fehler mehr kommt oder der Benutzer diese wegklickt.<br/>
         * Wichtig: der Prozess muss als Coroutine aufgerufen werden, damit passende Dialoge in
         * [dataOwner] angezeigt werden können.<br/>
         * Rückgabewert: der Benutzer hat weitermachen angeklickt -> true, ansonsten false
         */
        suspend fun executeAndLeave(
            appcontext : Context,
            dataOwner : PlaneDataFragmentBase,
            dataResult : ResultInterface,
            navigator: Navigator,
            entladeId : UUID) : Boolean {
            var result : EvaluateDialogResult

            // Loops while evaluateDialog returns Retry, which happens only after an evaluation
            // error; since that error also sets evaluationResult to false, every retry shows the
            // warning dialog again, so the user can stop with No or Cancel.
            do {
                result = evaluateDialog(appcontext, dataOwner, dataResult, navigator, entladeId)
            } while (result == EvaluateDialogResult.Retry)

            // Only Leave yields true; Cancel, from the dialog or from a cancelled evaluation,
            // yields false.
            return when (result) {
                EvaluateDialogResult.Leave -> true
                else -> false
            }
        }

        /**
         * Führt auf Wunsch des Benutzers [evaluate] aus, wiederholt/verweigert dies aber bei Bedarf.<br/>
         * Wichtig: der Prozess muss als Coroutine aufgerufen werden, damit passende Dialoge in
         * [dataOwner] angezeigt werden können.
         * @param entladeId nur für dich bestimmte Packung auswerten
         */
        private suspend fun evaluateDialog(
            appcontext : Context,
            dataOwner : PlaneDataFragmentBase,
            dataResult : ResultInterface,
            navigator: Navigator,
            entladeId : UUID) : EvaluateDialogResult {
            val result =
                if (dataResult.evaluationResult != false) {
                    DialogButton.Yes
                }
                else {
                    // Warnung vor fehlgeschlagener Auswertung anzeigen
                    dataOwner.onMainBase { fragment, done ->
                        ToastMessages.warningDialog(
                            fragment.handlers.toast,
                            Strings.get(R.string.collection_packing_dialogLastEvaluationFailed),
                            listOf(DialogButton.Yes, DialogButton.No, DialogButton.Cancel),
                            done::done
                        )
                    }
                }

            return when (result) {
                DialogButton.Yes -> {
                    // Auswertung durchführen

                    val result = evaluate(appcontext, dataOwner, navigator, entladeId)

                    return when (result) {
                        EvaluateResult.Success -> {
                            dataResult.evaluationResult = true
                            EvaluateDialogResult.Leave
                        }
                        EvaluateResult.Error -> {
                            // Stored as false so the next pass of the loop shows the warning
                            // before evaluating again.
                            dataResult.evaluationResult = false
                            EvaluateDialogResult.Retry
                        }
                        else -> EvaluateDialogResult.Cancel
                    }
                }
                // No on the warning means leave without a new evaluation, so the caller gets true
                // even though the last evaluation failed.
                DialogButton.No -> EvaluateDialogResult.Leave
                else -> EvaluateDialogResult.Cancel
            }
        }

        /**
         * Ergebnis von [evaluateDialog]: erneut versuchen, verlassen oder abbrechen.
         */
        private enum class EvaluateDialogResult {
            Retry,
            Leave,
            Cancel
        }

        /**
         * Führt die Auswertung durch. Fehler werden abgefangen.
         * Wichtig: der Prozess muss als Coroutine aufgerufen werden, damit passende Dialoge in
         * [dataOwner] angezeigt werden können.
         * @param entladeId nur für dich bestimmte Packung auswerten
         */
        private suspend fun evaluate(
            appcontext: Context,
            dataOwner: PlaneDataFragmentBase,
            navigator: Navigator,
            entladeId: UUID
        ): EvaluateResult {
            try {
                val processor =
                    EvaluationProcessor(appcontext, object : EvaluationProcessor.Callback {
                        // Registers the processor's lockItem as a visible wait indicator on the
                        // main thread; onFinally removes the same lockItem.
                        override suspend fun onInit(processor: EvaluationProcessor) {
                            dataOwner.onMainBase {
                                it.handlers.wait.add(
                                    processor.lockItem,
                                    WaitHandler.Style.Visible
                                )
                            }
                        }

                        override suspend fun onFinally(processor: EvaluationProcessor) {
                            dataOwner.onMainBase { it.handlers.wait.remove(processor.lockItem) }
                        }
                    })

                val ok = processor.evaluateOnDemand(navigator, entladeId)

                // evaluateOnDemand returning false means cancelled, not failed, so it maps to
                // Cancelled rather than Error.
                return if (ok) EvaluateResult.Success else EvaluateResult.Cancelled
            } catch (e: IdMissedException) {
                // waitForBase is used here for the toast handler needed to show the error.
                EvaluationProcessor.showError(e, dataOwner.waitForBase().handlers.toast)
                return EvaluateResult.Error
            } catch (e: IllegalArgumentException) {
                EvaluationProcessor.showError(e, dataOwner.waitForBase().handlers.toast)
                return EvaluateResult.Error
            }
        }

        /**
         * Man bekommt, ob Fehler beim Auswerten kam oder es erfolgreich war. Sollte es
         * abgebrochen werden, wird kein Ergebnis gezählt.
         */
        private enum class EvaluateResult {
            Success,
            Error,
            Cancelled
        }
    }

    /**
     * Holds the last evaluation result between calls; null means no evaluation yet, false a
     * failure, true a success.
     */
    interface ResultInterface {
        /**
         * Ergebnis *letzter* Auswertung im Rahmen der Entladung (Coroutine), also für *dich*.
         * Ist die Auswertung nie erfolgt, dann ist dies `null`. Der Benutzer kann abhängig vom
         * Zustand darüber informiert werden.
         */
        var evaluationResult: Boolean?
    }
}
