/*
 * Shows an error dialog for the stored exception on the fragment's toast handler, and completes
 * the given signal when a button is pressed.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.ui.common.ToastMessages

internal class ErrorDialogSignal(private val e: Exception) : Function2<UnloadingFragment, Execute.Signal<Unit>, Unit> {
    override fun invoke(receiver: UnloadingFragment, p2: Execute.Signal<Unit>) =
        ToastMessages.errorDialog(receiver.handlers.toast, e, SignalDoneButton(p2))
}
