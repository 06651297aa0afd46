/*
 * Completes the ramp dialog's signal with whichever of Yes, No or Cancel the user pressed.
 */
package com.garrolor.furnitourrauch.data.database.common

import com.garrolor.furnitourrauch.data.Execute.Signal
import com.garrolor.furnitourrauch.ui.common.DialogButton

internal class SetRampeDialogResult(private val signal: Signal<DialogButton>) : (DialogButton) -> Unit {

    override fun invoke(button: DialogButton) = signal.done(button)
}
