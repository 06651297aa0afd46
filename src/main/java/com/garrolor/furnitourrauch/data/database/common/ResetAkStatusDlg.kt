/*
 * Shows a warning dialog about resetting the order state, using the toast handler given at
 * construction. ResetAkStatusDlgResult passes the chosen button to the signal.
 */
package com.garrolor.furnitourrauch.data.database.common

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.Execute.Signal
import com.garrolor.furnitourrauch.ui.common.DialogButton
import com.garrolor.furnitourrauch.ui.common.ToastMessages

internal class ResetAkStatusDlg(private val toastHandler: ToastMessages.Handler) : (Signal<DialogButton>) -> Unit {

    override fun invoke(signal: Signal<DialogButton>) {
        // Both Ok and Cancel reach the signal, so the caller must check for Ok before resetting
        // anything.
        ToastMessages.warningDialog(
            toastHandler,
            Strings.get(R.string.db_actions_orderStateReset),
            listOf(DialogButton.Ok, DialogButton.Cancel),
            ResetAkStatusDlgResult(signal),
        )
    }
}
