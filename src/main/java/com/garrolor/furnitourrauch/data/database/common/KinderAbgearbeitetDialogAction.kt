/*
 * Shows a warning dialog with the text stored under db_actions_setChildsText and answers the
 * signal with the button the user pressed.
 */
package com.garrolor.furnitourrauch.data.database.common

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.ui.common.DialogButton
import com.garrolor.furnitourrauch.ui.common.ToastMessages

internal class KinderAbgearbeitetDialogAction(
    private val toastHandler: ToastMessages.Handler
) : (Execute.Signal<DialogButton>) -> Unit {
    override fun invoke(signal: Execute.Signal<DialogButton>) {
        ToastMessages.warningDialog(
            handler = toastHandler,
            text = Strings.get(R.string.db_actions_setChildsText),
            buttons = listOf(DialogButton.Yes, DialogButton.No, DialogButton.Cancel),
            funResult = signal::done
        )
    }
}
