/*
 * Error callback for unloading: shows the captured IdMissedException through
 * ToastMessages.errorDialog using the given fragment's toast handler.
 */
package com.garrolor.furnitourrauch.ui.collection.order.collect

import com.garrolor.furnitourrauch.data.database.common.IdMissedException
import com.garrolor.furnitourrauch.ui.common.ToastMessages

internal class UnloadingIdMissedLambda(
	private val e: IdMissedException
) : (OrderFragment) -> Unit {

	override fun invoke(fragment: OrderFragment) {
		ToastMessages.errorDialog(fragment.handlers.toast, e)
	}
}
