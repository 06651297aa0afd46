/*
 * Forwards a pressed dialog button to an Execute signal, completing it with that button.
 */
package com.garrolor.furnitourrauch.ui.collection.tour

import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.ui.common.DialogButton

internal class AskFinishButtonCallback(private val signal: Execute.Signal<DialogButton>) : (DialogButton) -> Unit {
    override fun invoke(button: DialogButton) {
        signal.done(button)
    }
}
