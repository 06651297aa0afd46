/*
 * Adapts a signal to a button listener: whichever DialogButton is pressed completes the signal
 * with that button.
 */
package com.garrolor.furnitourrauch.data.database.common

import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.ui.common.DialogButton

internal class DialogButtonHandler(private val signal: Execute.Signal<DialogButton>) : (DialogButton) -> Unit {
        override fun invoke(button: DialogButton) {
            signal.done(button)
        }
    }
