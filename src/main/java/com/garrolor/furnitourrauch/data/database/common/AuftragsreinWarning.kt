/*
 * When invoked with a signal, shows a warning dialog offering Yes and Cancel, with text built from
 * a string resource and the order record. The pressed button reaches the signal through
 * DialogButtonHandler.
 */
package com.garrolor.furnitourrauch.data.database.common

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.database.internal.Auftraege
import com.garrolor.furnitourrauch.ui.common.DialogButton
import com.garrolor.furnitourrauch.ui.common.ToastMessages

internal class AuftragsreinWarning(
    private val toastHandler: ToastMessages.Handler,
    private val akItem: Auftraege.Record,
) : (Execute.Signal<DialogButton>) -> Unit {
    override fun invoke(signal: Execute.Signal<DialogButton>) {
        ToastMessages.warningDialog(
            toastHandler,
            Strings.get(
                R.string.db_actions_notOrderCleanText,
                akItem.auftragNr, akItem.kommName1
            ),
            listOf(DialogButton.Yes, DialogButton.Cancel),
            DialogButtonHandler(signal)
        )
    }

}
