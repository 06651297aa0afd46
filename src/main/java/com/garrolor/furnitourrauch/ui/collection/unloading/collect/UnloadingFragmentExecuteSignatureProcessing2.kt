/*
 * Shows the exception stored at construction as an error dialog, using the toast handler of the
 * fragment it is invoked with.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import com.garrolor.furnitourrauch.ui.common.ToastMessages

internal class UnloadingFragmentExecuteSignatureProcessing2(private val e: Exception) :
	Function1<UnloadingFragment, Unit> {
	override fun invoke(fragment: UnloadingFragment) {
		ToastMessages.errorDialog(fragment.handlers.toast, e)
	}
}
