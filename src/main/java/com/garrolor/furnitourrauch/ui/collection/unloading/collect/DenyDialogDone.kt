/*
 * Dialog-button callback that calls done with Unit on its signal, whichever button was pressed.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.ui.common.DialogButton

class DenyDialogDone(private val signal: Execute.Signal<Unit>) :
    (DialogButton) -> Unit {
    override fun invoke(dialogButton: DialogButton) {
        signal.done(Unit)
    }
}
