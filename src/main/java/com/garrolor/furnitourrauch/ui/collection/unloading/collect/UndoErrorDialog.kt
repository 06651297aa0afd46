/*
 * Shows the captured exception in the error dialog on the fragment's toast handler, with no signal
 * to complete.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import com.garrolor.furnitourrauch.ui.common.ToastMessages

class UndoErrorDialog(private val e: Exception) : (UnloadingFragment) -> Unit
{
	override fun invoke(fragment: UnloadingFragment)
	{
		ToastMessages.errorDialog(fragment.handlers.toast, e)
	}
}
