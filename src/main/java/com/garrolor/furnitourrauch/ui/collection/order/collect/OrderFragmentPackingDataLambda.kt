/*
 * Receives a signal carrying packing-screen data and answers it by navigating forward to a new
 * node. That node is built by UnloadingPackingBuilder from the stored order data, unload method,
 * order record and package barcode, plus the signal itself, which this class does not read.
 */
package com.garrolor.furnitourrauch.ui.collection.order.collect

import com.garrolor.furnitourrauch.common.data.planenavigator.NavigatorNode
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.database.common.PackageBarcode
import com.garrolor.furnitourrauch.data.database.internal.Auftraege
import com.garrolor.furnitourrauch.data.database.states.UnloadMethod
import com.garrolor.furnitourrauch.ui.collection.packing.collect.PackingFragment

internal class OrderFragmentPackingDataLambda(private val data: OrderFragment.Data,
											  private val unloadMethod: UnloadMethod,
											  private val auftrag: Auftraege.Record,
											  private val packageBarcode: PackageBarcode) : (Execute.Signal<PackingFragment.Data>) -> Unit
{
	override fun invoke(signal: Execute.Signal<PackingFragment.Data>)
	{
		// Each call creates a fresh node and forwards to it, so two signals lead to two separate
		// forward steps.
		data.navigator.forward(NavigatorNode.create(
				UnloadingPackingBuilder(data, unloadMethod, auftrag, packageBarcode, signal)))
	}
}
