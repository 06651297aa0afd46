/*
 * Adapts a dialog button callback to an Execute.Signal, completing it with whichever DialogButton
 * is handed in, so the waiting side decides what Yes or Cancel mean.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.ui.common.DialogButton

class NachlieferungDeliveryButtonCallback(private val signal: Execute.Signal<DialogButton>) : (DialogButton) -> Unit
{
	override fun invoke(button: DialogButton)
	{
		signal.done(button)
	}
}
