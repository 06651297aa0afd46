/*
 * Asks for confirmation of an undo with a Yes/Cancel warning dialog showing zuruecksetzenText as
 * given, without a string resource lookup, and reports the pressed button through
 * UndoConfirmButtonCallback.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.ui.common.DialogButton
import com.garrolor.furnitourrauch.ui.common.ToastMessages

class UndoConfirmDialog(private val zuruecksetzenText: String) :
	(UnloadingFragment, Execute.Signal<DialogButton>) -> Unit
{
	override fun invoke(fragment: UnloadingFragment, signal: Execute.Signal<DialogButton>)
	{
		ToastMessages.warningDialog(
			fragment.handlers.toast,
			zuruecksetzenText,
			listOf(DialogButton.Yes, DialogButton.Cancel),
			UndoConfirmButtonCallback(signal)
		)
	}
}
