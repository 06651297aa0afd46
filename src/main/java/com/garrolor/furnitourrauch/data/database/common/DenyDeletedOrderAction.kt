/*
 * Shows a deny dialog with the message stored under db_actions_deny_packageedit_of_deletedorder
 * and completes the signal with Unit from the dialog's result callback, so callers learn only that
 * the dialog answered.
 */
package com.garrolor.furnitourrauch.data.database.common

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.ui.common.ToastMessages

internal class DenyDeletedOrderAction(
    private val toastHandler: ToastMessages.Handler
): (Execute.Signal<Unit>) -> Unit {
    override fun invoke(signal: Execute.Signal<Unit>) {
        ToastMessages.denyDialog(
            toastHandler,
            Strings.get(R.string.db_actions_deny_packageedit_of_deletedorder),
            funResult = {signal.done(Unit)}
        )
    }
}
