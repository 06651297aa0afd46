/*
 * A dialog button callback that completes the wrapped signal with Unit and ignores which button
 * was pressed.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.ui.common.DialogButton

internal class SignalDoneButton(private val signal: Execute.Signal<Unit>) : Function1<DialogButton, Unit> {
    override fun invoke(p1: DialogButton) = signal.done(Unit)
}
