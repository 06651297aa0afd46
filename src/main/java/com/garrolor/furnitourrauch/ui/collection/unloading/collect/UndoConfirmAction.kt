package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.ui.common.DialogButton
import com.garrolor.furnitourrauch.ui.common.ToastMessages

/**
 * Shows the confirmation dialog for the Undo action and completes the signal with
 * the chosen [DialogButton].
 */
internal class UndoConfirmAction(
    private val zuruecksetzenText: String
) : (UnloadingFragment, Execute.Signal<DialogButton>) -> Unit {
    /**
     * Offers Yes, No and Cancel in that order; the signal stays open until the user presses one of
     * them.
     */
    override fun invoke(fragment: UnloadingFragment, signal: Execute.Signal<DialogButton>) {
        // The dialog goes through the fragment's toast handler, so the fragment must still hold
        // its handlers when this runs.
        ToastMessages.warningDialog(
            fragment.handlers.toast,
            text = zuruecksetzenText,
            buttons = listOf(DialogButton.Yes, DialogButton.No, DialogButton.Cancel),
            funResult = UndoDialogButtonHandler(signal)
        )
    }
}
