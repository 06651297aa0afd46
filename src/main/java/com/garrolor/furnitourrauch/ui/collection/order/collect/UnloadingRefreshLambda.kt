/*
 * After an unloading step, refreshes the fragment's list for the captured order's id and then
 * calls updateDone on the fragment.
 */
package com.garrolor.furnitourrauch.ui.collection.order.collect

import com.garrolor.furnitourrauch.data.database.internal.Auftraege

internal class UnloadingRefreshLambda(
	private val auftrag: Auftraege.Record
) : (OrderFragment) -> Unit {

	override fun invoke(fragment: OrderFragment) {
		fragment.refreshRv(auftrag.id)
		fragment.updateDone()
	}
}
