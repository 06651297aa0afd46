/*
 * Passes whichever DialogButton the dialog reports straight into the signal's done call, unchanged
 * and unfiltered.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.ui.common.DialogButton

internal class UndoDialogButtonHandler(
    private val signal: Execute.Signal<DialogButton>
) : (DialogButton) -> Unit {
    override fun invoke(it: DialogButton) {
        signal.done(it)
    }
}
