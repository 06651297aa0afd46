/*
 * Shows an Ok/Cancel warning dialog asking to start the tour numbered tourNr, for a caller that
 * waits on the given signal.
 */
package com.garrolor.furnitourrauch.ui.collection.tour

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.ui.common.DialogButton
import com.garrolor.furnitourrauch.ui.common.ToastMessages

internal class AskStartDialog(private val tourNr: String) : (TourFragment, Execute.Signal<DialogButton>) -> Unit {
    override fun invoke(fragment: TourFragment, signal: Execute.Signal<DialogButton>) {
        // The button press goes to TourFragmentDialogResult, built around the same signal, rather
        // than to AskFinishButtonCallback.
        ToastMessages.warningDialog(
            fragment.handlers.toast, Strings.get(R.string.collection_tour_askstart, tourNr),
            listOf(DialogButton.Ok, DialogButton.Cancel),
            TourFragmentDialogResult(signal)
        )
    }
}
