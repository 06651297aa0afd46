/*
 * Forwards the dialog button the user chose to the signal given at construction, completing it
 * with that button.
 */
package com.garrolor.furnitourrauch.data.database.common

import com.garrolor.furnitourrauch.data.Execute.Signal
import com.garrolor.furnitourrauch.ui.common.DialogButton

internal class OverwritePackageDialogHandler(private val signal: Signal<DialogButton>) : (DialogButton) -> Unit {

    override fun invoke(button: DialogButton) = signal.done(button)
}
