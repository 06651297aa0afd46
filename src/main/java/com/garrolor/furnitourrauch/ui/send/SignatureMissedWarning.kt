/*
 * Shows a warning dialog about a missing signature for an order record, naming its kommName1 and
 * offering Yes and Cancel. The chosen button completes the given Execute.Signal through
 * SignalDoneHandler.
 */
package com.garrolor.furnitourrauch.ui.send

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.transfer.TransferUI
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.database.internal.Auftraege
import com.garrolor.furnitourrauch.ui.common.DialogButton
import com.garrolor.furnitourrauch.ui.common.ToastMessages

internal class SignatureMissedWarning(
    val ui: TransferUI,
    val abak: Auftraege.Record
) : (Execute.Signal<DialogButton>) -> Unit {

    /**
     * The dialog only reports the choice; what Yes or Cancel means is decided wherever the
     * signal's result is used.
     */
    override fun invoke(signal: Execute.Signal<DialogButton>) {
        ToastMessages.warningDialog(
            ui.toastHandler,
            Strings.get(R.string.send_dialogSignatureMissedText, abak.kommName1),
            listOf( DialogButton.Yes, DialogButton.Cancel),
            SignalDoneHandler(signal)
        )
    }
}
