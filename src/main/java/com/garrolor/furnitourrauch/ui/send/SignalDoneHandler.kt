/*
 * Adapts an Execute.Signal into a dialog-button callback that passes the pressed button to
 * signal.done.
 */
package com.garrolor.furnitourrauch.ui.send

import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.ui.common.DialogButton

internal class SignalDoneHandler(
    val signal: Execute.Signal<DialogButton>
) : (DialogButton) -> Unit {
    override fun invoke(it: DialogButton) {
        signal.done(it)
    }
}
