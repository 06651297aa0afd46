/*
 * Finds the adapter entry whose order matches the scanned package's order, selects it and records
 * that id as the selected order.
 */
package com.garrolor.furnitourrauch.ui.collection.order.collect

import com.garrolor.furnitourrauch.data.database.common.Actions

internal class ScanSelectAuftragLambda(
	private val scanned: Actions.ScannedPackage,
	private val data: OrderFragment.Data
) : (OrderFragment) -> Unit {

	override fun invoke(fragment: OrderFragment) {
		for (kvp in fragment.presenter.adapter.all) {
			// Entries with a null value or null auftrag never match. The first match wins and ends
			// the loop. With no match, neither the selection nor selectedAkId changes.
			if (kvp.value?.auftrag?.id == scanned.auftrag.id) {
				data.selectedAkId = scanned.auftrag.id
				fragment.presenter.adapter.selectItem(kvp, true)
				break
			}
		}
	}
}
