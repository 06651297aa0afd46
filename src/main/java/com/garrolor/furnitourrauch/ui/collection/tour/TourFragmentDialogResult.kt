/*
 * Bridges a dialog callback to a signal by completing the held signal with whichever DialogButton
 * the callback receives.
 */
package com.garrolor.furnitourrauch.ui.collection.tour

import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.ui.common.DialogButton

class TourFragmentDialogResult(val signal: Execute.Signal<DialogButton>) :
    (DialogButton) -> Unit {

    override fun invoke(button: DialogButton) {
        signal.done(button)
    }
}
