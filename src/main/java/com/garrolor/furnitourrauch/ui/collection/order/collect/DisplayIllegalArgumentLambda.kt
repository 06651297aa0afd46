/*
 * Holds an IllegalArgumentException and, when invoked with an OrderFragment, shows it as an error
 * dialog on the fragment's toast handler.
 */
package com.garrolor.furnitourrauch.ui.collection.order.collect

import com.garrolor.furnitourrauch.ui.common.ToastMessages

internal class DisplayIllegalArgumentLambda(
	private val e: IllegalArgumentException
) : (OrderFragment) -> Unit {
	override fun invoke(fragment: OrderFragment) {
		ToastMessages.errorDialog(fragment.handlers.toast, e)
	}
}
