/*
 * Shows a Yes/Cancel warning dialog whose text is the dialogDeliveryText string with bcText
 * inserted, and reports the pressed button through the Execute.Signal.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.ui.common.DialogButton
import com.garrolor.furnitourrauch.ui.common.ToastMessages

class NachlieferungDeliveryDialog(private val bcText: String) : (UnloadingFragment, Execute.Signal<DialogButton>) -> Unit
{
	override fun invoke(fragment: UnloadingFragment, signal: Execute.Signal<DialogButton>)
	{
		val text = Strings.get(
			R.string.collection_unloading_dialogDeliveryText, bcText
		)
		val buttons = listOf(DialogButton.Yes, DialogButton.Cancel)
		// The signal is not completed here; it is completed only when
		// NachlieferungDeliveryButtonCallback receives the pressed button.
		ToastMessages.warningDialog(fragment.handlers.toast, text, buttons, NachlieferungDeliveryButtonCallback(signal))
	}
}
