/*
 * Completes the Execute.Signal with the DialogButton pressed in the undo confirmation dialog,
 * whatever that button is.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.ui.common.DialogButton

class UndoConfirmButtonCallback(private val signal: Execute.Signal<DialogButton>) : (DialogButton) -> Unit
{
	override fun invoke(button: DialogButton)
	{
		signal.done(button)
	}
}
