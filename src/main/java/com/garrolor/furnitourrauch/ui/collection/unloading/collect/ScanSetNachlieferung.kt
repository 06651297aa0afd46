/*
 * Wraps a suspending call that records a Nachlieferung for the scanned barcode text and ignores
 * the fragment and option it receives.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataExecuter
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import java.util.UUID
import kotlin.jvm.internal.Ref

private class ScanSetNachlieferung(
	private val oData: UnloadingFragment.Data,
	private val bcText: String,
	private val psId: Ref.ObjectRef<UUID>,
) {

	suspend operator fun invoke(fragment: PlaneDataFragment<UnloadingFragment>, option: PlaneDataExecuter.Option) {
		// psId.element is read at call time, so a UUID stored after construction is the one
		// passed.
		UnloadingFragment.Suspended.setNachlieferung(oData, bcText, psId.element)
	}
}
