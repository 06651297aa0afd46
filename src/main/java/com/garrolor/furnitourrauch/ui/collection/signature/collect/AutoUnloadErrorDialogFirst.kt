/*
 * Shows the stored exception in an error dialog through the fragment's toast handler, and
 * completes the signal with Unit from the dialog's callback.
 */
package com.garrolor.furnitourrauch.ui.collection.signature.collect

import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.ui.common.ToastMessages

internal class AutoUnloadErrorDialogFirst(private val e: Exception) :
    (SignatureFragment, Execute.Signal<Unit>) -> Unit {
    override fun invoke(frag: SignatureFragment, signal: Execute.Signal<Unit>) {
        ToastMessages.errorDialog(frag.handlers.toast, e) {
            signal.done(Unit)
        }
    }
}
