/*
 * Adapts a DialogButton signal to a plain button callback, forwarding each result unchanged to
 * signal.done.
 */
package com.garrolor.furnitourrauch.data.database.common

import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.ui.common.DialogButton

internal class OverwritePackageSignalAction(
    private val signal: Execute.Signal<DialogButton>
): (DialogButton) -> Unit {
    override fun invoke(result: DialogButton) {
        signal.done(result)
    }
}
