/*
 * Builds the packing plane opened during unloading as a named Plane.UiBuilder. newData logs the
 * window load and creates PackingFragment.Data from the order's navigator and unloading state plus
 * the captured method, order and barcode. Its third argument is false, where DisplayPackingLambda
 * passes true. The closing callback logs the close and hands the child data to signal.done, which
 * returns the result to the caller.
 */
package com.garrolor.furnitourrauch.ui.collection.order.collect

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.planenavigator.Plane
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneOwner
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.database.common.PackageBarcode
import com.garrolor.furnitourrauch.data.database.internal.Auftraege
import com.garrolor.furnitourrauch.data.database.states.UnloadMethod
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.ui.collection.packing.collect.PackingFragment

class UnloadingPackingBuilder(private val data: OrderFragment.Data, private val unloadMethod: UnloadMethod, private val auftrag: Auftraege.Record, private val packageBarcode: PackageBarcode, private val signal: Execute.Signal<PackingFragment.Data>) : Plane.UiBuilder<PackingFragment.Data> {
	override fun newData(plane: Plane): PackingFragment.Data {
		LogAction.windowLoading(R.string.collection_packing_title)
		return PackingFragment.Data(
			data.navigator, plane, false, unloadMethod, data.entlade,
			data.entladeAuftrag, auftrag, packageBarcode, true,
			PackageBarcode.Empty, data.debugmodeAutoUnload,
			object : PackingFragment.Data.Callback {
				// Logging before signal.done keeps the close entry ahead of any work the caller
				// starts on receiving the data.
				override fun closing(childdata: PackingFragment.Data) {
					LogAction.windowClosing(R.string.collection_packing_title)
					signal.done(childdata)
				}
			}
		)
	}

	override fun getContainer(): ViewGroup? {
		return null
	}

	/**
	 * The parameter data shadows the constructor's order data, so the owner UI comes from the
	 * packing data's navigator.
	 */
	override fun getOwnerUI(data: PackingFragment.Data): PlaneOwner.UIInterface? {
		return data.navigator.owner.nullableUi
	}

	override fun newFragment(data: PackingFragment.Data): Fragment {
		return PackingFragment.create(data)
	}
}
