/*
 * Stores the scanned package's barcode as the order data's chaotic barcode and sets the plane
 * option to close.
 */
package com.garrolor.furnitourrauch.ui.collection.order.collect

import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataExecuter
import com.garrolor.furnitourrauch.data.database.common.Actions

internal class ScanChaoticBarcodeLambda(
	private val data: OrderFragment.Data,
	private val scanned: Actions.ScannedPackage,
	private val option: PlaneDataExecuter.Option
) : (OrderFragment) -> Unit {

	override fun invoke(fragment: OrderFragment) {
		// data and option are objects held by reference, so whoever passed them sees both writes
		// after invoke returns.
		data.chaoticBarcode = scanned.packageBarcode
		option.closePlane = true
	}
}
