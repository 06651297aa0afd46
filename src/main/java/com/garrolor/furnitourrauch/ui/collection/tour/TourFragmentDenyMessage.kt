/*
 * Shows a deny dialog with text fetched from the supplied function when invoked, and completes the
 * signal with Unit in the dialog's callback.
 */
package com.garrolor.furnitourrauch.ui.collection.tour

import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.ui.common.ToastMessages

class TourFragmentDenyMessage(private val messageMethod: () -> String) :
    (TourFragment, Execute.Signal<Unit>) -> Unit {

    override fun invoke(fragment: TourFragment, signal: Execute.Signal<Unit>) {
        ToastMessages.denyDialog(fragment.handlers.toast, messageMethod()) { signal.done(Unit) }
    }
}
