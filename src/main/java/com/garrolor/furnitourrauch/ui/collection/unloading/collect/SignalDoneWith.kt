/*
 * Dialog-button callback that passes the pressed button to signal.done, where DenyDialogDone sends
 * Unit instead.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.ui.common.DialogButton

class SignalDoneWith(val signal: Execute.Signal<DialogButton>) : (DialogButton) -> Unit {
    override fun invoke(p1: DialogButton) {
        signal.done(p1)
    }
}
