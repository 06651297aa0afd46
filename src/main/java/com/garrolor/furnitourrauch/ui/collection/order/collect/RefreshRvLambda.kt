/*
 * Keeps an order id and, when invoked, asks the given OrderFragment to refresh its list for that
 * id.
 */
package com.garrolor.furnitourrauch.ui.collection.order.collect

import java.util.UUID

internal class RefreshRvLambda(
	private val selectedAuftragID: UUID
) : (OrderFragment) -> Unit {
	override fun invoke(fragment: OrderFragment) {
		fragment.refreshRv(selectedAuftragID)
	}
}
