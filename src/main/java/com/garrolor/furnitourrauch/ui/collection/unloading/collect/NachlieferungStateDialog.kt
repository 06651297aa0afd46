/*
 * Shows a Yes/Cancel warning dialog built from the dialogStateText string with bcText inserted,
 * and forwards the pressed button to the signal through NachlieferungStateButtonCallback.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.ui.common.DialogButton
import com.garrolor.furnitourrauch.ui.common.ToastMessages

class NachlieferungStateDialog(private val bcText: String) : (UnloadingFragment, Execute.Signal<DialogButton>) -> Unit
{
	override fun invoke(fragment: UnloadingFragment, signal: Execute.Signal<DialogButton>)
	{
		val text = Strings.get(R.string.collection_unloading_dialogStateText, bcText)
		val buttons = listOf(DialogButton.Yes, DialogButton.Cancel)
		// Completing the signal is left to the callback, so it happens only once a button is
		// pressed.
		ToastMessages.warningDialog(fragment.handlers.toast, text, buttons, NachlieferungStateButtonCallback(signal))
	}
}
