/*
 * Treats a scanned package as a toggle on one Entladestellen record: a record already processed is
 * undone, and any other record is unloaded by scan with the package barcode.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataExecuter
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import com.garrolor.furnitourrauch.data.database.common.PackageBarcode
import com.garrolor.furnitourrauch.data.database.internal.Entladestellen
import com.garrolor.furnitourrauch.data.database.states.UnloadMethod

private class ScanUnloadItem(
	private val entladeItem: Entladestellen.Record,
	private val unloadingFragment: UnloadingFragment,
	private val oData: UnloadingFragment.Data,
	private val pkBc: PackageBarcode,
) {

	suspend operator fun invoke(fragment: PlaneDataFragment<UnloadingFragment>, option: PlaneDataExecuter.Option) {
		// The completion state is checked when invoked, not at construction; the fragment and
		// option arguments play no part in the choice.
		if (entladeItem.completionState.isVerarbeitet)
			unloadingFragment.executeUndo(UnloadMethod.Scan, entladeItem.id)
		else
			UnloadingFragment.Suspended.unload(oData, UnloadMethod.Scan, entladeItem.id, pkBc, true)
	}
}
