/*
 * Opens a packing screen on the order's navigator when invoked with a signal. The anonymous
 * UiBuilder creates PackingFragment.Data from the order's navigator and unloading state plus the
 * captured method, order and package barcode. It then builds the fragment from that data and finds
 * the owner UI through the data's navigator. When the packing screen reports closing, the child
 * data goes to signal.done, which is how the caller gets the result back.
 */
package com.garrolor.furnitourrauch.ui.collection.order.collect

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.planenavigator.NavigatorNode
import com.garrolor.furnitourrauch.common.data.planenavigator.Plane
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneOwner
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.database.common.PackageBarcode
import com.garrolor.furnitourrauch.data.database.internal.Auftraege
import com.garrolor.furnitourrauch.data.database.states.UnloadMethod
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.ui.collection.packing.collect.PackingFragment

internal class DisplayPackingLambda(
	private val data: OrderFragment.Data,
	private val unloadMethod: UnloadMethod,
	private val auftrag: Auftraege.Record,
	private val packageBarcode: PackageBarcode
) : (Execute.Signal<PackingFragment.Data>) -> Unit {

	override fun invoke(signal: Execute.Signal<PackingFragment.Data>) {
		data.navigator.forward(NavigatorNode.create(
			object : Plane.UiBuilder<PackingFragment.Data> {
				override fun newData(plane: Plane): PackingFragment.Data {
					// Logged inside newData, so the load entry is written each time data for a
					// plane is built.
					LogAction.windowLoading(R.string.collection_packing_title)
					return PackingFragment.Data(
						data.navigator, plane, true, unloadMethod, data.entlade,
						data.entladeAuftrag, auftrag, packageBarcode, true,
						PackageBarcode.Empty, data.debugmodeAutoUnload,
						object : PackingFragment.Data.Callback {
							// The close is logged before signal.done, so the log entry comes ahead
							// of anything the caller does with the returned data.
							override fun closing(childdata: PackingFragment.Data) {
								LogAction.windowClosing(R.string.collection_packing_title)
								signal.done(childdata)
							}
						}
					)
				}

				// Here the parameter data shadows the outer order data, so this reads the packing
				// data's navigator.
				override fun getOwnerUI(data: PackingFragment.Data): PlaneOwner.UIInterface? {
					return data.navigator.owner.nullableUi
				}

				// Also reads the packing data passed in, not the captured order data.
				override fun newFragment(data: PackingFragment.Data): Fragment {
					return PackingFragment.Companion.create(data)
				}

				override fun getContainer(): ViewGroup? = null
			}
		))
	}
}
