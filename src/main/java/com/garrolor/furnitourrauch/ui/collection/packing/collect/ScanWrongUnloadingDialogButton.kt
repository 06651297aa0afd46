/*
 * Dialog callback for the wrong-unloading dialog that resolves the Unit signal for any button,
 * ignoring which one was pressed.
 */
package com.garrolor.furnitourrauch.ui.collection.packing.collect

import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.ui.common.DialogButton

/** Handle wrong unloading dialog button: resolve signal */
internal class ScanWrongUnloadingDialogButton(private val signal: Execute.Signal<Unit>) : (DialogButton) -> Unit {
    override fun invoke(button: DialogButton) {
        signal.done(Unit)
    }
}
