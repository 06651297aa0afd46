/*
 * Shows a warning dialog about the ramp, using the toast handler given at construction.
 * ResetAkStatusDlg offers only two buttons, but this dialog offers Yes, No and Cancel.
 */
package com.garrolor.furnitourrauch.data.database.common

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.Execute.Signal
import com.garrolor.furnitourrauch.ui.common.DialogButton
import com.garrolor.furnitourrauch.ui.common.ToastMessages

internal class SetRampeDialog(private val toastHandler: ToastMessages.Handler) : (Signal<DialogButton>) -> Unit {

    override fun invoke(signal: Signal<DialogButton>) {
        // All three buttons reach the signal through SetRampeDialogResult, so the caller must
        // handle Yes, No and Cancel separately.
        ToastMessages.warningDialog(
            toastHandler,
            Strings.get(R.string.db_actions_rampDialog),
            listOf(DialogButton.Yes, DialogButton.No, DialogButton.Cancel),
            SetRampeDialogResult(signal),
        )
    }
}
