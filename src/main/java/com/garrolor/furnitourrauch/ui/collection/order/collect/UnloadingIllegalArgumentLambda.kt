/*
 * Unloading error callback that shows the captured IllegalArgumentException as an error dialog on
 * the fragment's toast handler.
 */
package com.garrolor.furnitourrauch.ui.collection.order.collect

import com.garrolor.furnitourrauch.ui.common.ToastMessages

internal class UnloadingIllegalArgumentLambda(
	private val e: IllegalArgumentException
) : (OrderFragment) -> Unit {

	override fun invoke(fragment: OrderFragment) {
		ToastMessages.errorDialog(fragment.handlers.toast, e)
	}
}
