/*
 * Shows an error dialog for the captured exception on the fragment's toast handler, and completes
 * the signal with Unit from the dialog's callback.
 */
package com.garrolor.furnitourrauch.ui.collection.tour

import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.ui.common.ToastMessages

class TourFragmentScanError(private val e: Exception) : (TourFragment, Execute.Signal<Unit>) -> Unit {

    override fun invoke(fragment: TourFragment, signal: Execute.Signal<Unit>) {
        ToastMessages.errorDialog(fragment.handlers.toast, e) { signal.done(Unit) }
    }
}
