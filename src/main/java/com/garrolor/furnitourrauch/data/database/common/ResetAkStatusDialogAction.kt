/*
 * Shows a warning dialog with the text stored under db_actions_orderStateReset, offering only Ok
 * and Cancel, and completes the signal with the button the user chose.
 */
package com.garrolor.furnitourrauch.data.database.common

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.ui.common.DialogButton
import com.garrolor.furnitourrauch.ui.common.ToastMessages

internal class ResetAkStatusDialogAction(
    private val toastHandler: ToastMessages.Handler
) : (Execute.Signal<DialogButton>) -> Unit {
    override fun invoke(signal: Execute.Signal<DialogButton>) {
        ToastMessages.warningDialog(
            handler = toastHandler,
            text = Strings.get(R.string.db_actions_orderStateReset),
            buttons = listOf(DialogButton.Ok, DialogButton.Cancel),
            funResult = signal::done
        )
    }
}
