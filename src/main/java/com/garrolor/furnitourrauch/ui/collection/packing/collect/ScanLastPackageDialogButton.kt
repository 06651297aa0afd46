/*
 * Dialog callback that resolves the captured signal with the pressed button, so whoever holds the
 * signal receives exactly that button.
 */
package com.garrolor.furnitourrauch.ui.collection.packing.collect

import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.ui.common.DialogButton

/** Handle last package dialog button: resolve signal */
internal class ScanLastPackageDialogButton(private val signal: Execute.Signal<DialogButton>) : (DialogButton) -> Unit {
    override fun invoke(button: DialogButton) {
        signal.done(button)
    }
}
