/*
 * Wraps an IdMissedException in a callable that, given an OrderFragment, shows it through
 * ToastMessages.errorDialog on that fragment's toast handler.
 */
package com.garrolor.furnitourrauch.ui.collection.order.collect

import com.garrolor.furnitourrauch.data.database.common.IdMissedException
import com.garrolor.furnitourrauch.ui.common.ToastMessages

internal class DisplayIdMissedLambda(
	private val e: IdMissedException
) : (OrderFragment) -> Unit {
	override fun invoke(fragment: OrderFragment) {
		ToastMessages.errorDialog(fragment.handlers.toast, e)
	}
}
