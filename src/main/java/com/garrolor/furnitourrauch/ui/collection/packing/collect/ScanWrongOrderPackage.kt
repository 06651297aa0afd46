/*
 * Shows a deny dialog with the wrong-order-package text through the fragment's toast handler and
 * resolves the Unit signal from its button callback.
 */
package com.garrolor.furnitourrauch.ui.collection.packing.collect

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.ui.common.ToastMessages

/** Show wrong order package dialog, then resolve signal */
internal object ScanWrongOrderPackage : (PackingFragment, Execute.Signal<Unit>) -> Unit {
    override fun invoke(frag: PackingFragment, signal: Execute.Signal<Unit>) {
        // The signal goes only to ScanWrongOrderDialogButton, so here it stays unresolved until a
        // dialog button is pressed.
        frag.run { ToastMessages.denyDialog(handlers.toast, Strings[R.string.collection_packing_wrongOrderPackage], ScanWrongOrderDialogButton(signal)) }
    }
}
