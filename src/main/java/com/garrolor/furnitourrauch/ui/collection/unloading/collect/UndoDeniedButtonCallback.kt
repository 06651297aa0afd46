/*
 * Completes the Unit signal when the deny dialog is closed by any button; the pressed button
 * itself is ignored.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.ui.common.DialogButton

class UndoDeniedButtonCallback(private val signal: Execute.Signal<Unit>) : (DialogButton) -> Unit
{
	override fun invoke(button: DialogButton)
	{
		signal.done(Unit)
	}
}
