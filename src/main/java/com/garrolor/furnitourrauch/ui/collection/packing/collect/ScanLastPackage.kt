/*
 * Shows a warning dialog with the last-package text and Yes, No and Cancel buttons, through the
 * fragment's toast handler.
 */
package com.garrolor.furnitourrauch.ui.collection.packing.collect

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.ui.common.DialogButton
import com.garrolor.furnitourrauch.ui.common.ToastMessages

/** Show last-package confirmation dialog, then resolve signal */
internal object ScanLastPackage : (PackingFragment, Execute.Signal<DialogButton>) -> Unit {
    override fun invoke(frag: PackingFragment, signal: Execute.Signal<DialogButton>) {
        frag.run {
            // The signal is passed on only inside ScanLastPackageDialogButton, so here it is
            // resolved only when one of the three buttons is pressed.
            ToastMessages.warningDialog(handlers.toast, Strings[R.string.collection_packing_dialogLastPackageText], listOf(DialogButton.Yes, DialogButton.No, DialogButton.Cancel), ScanLastPackageDialogButton(signal))
        }
    }
}
