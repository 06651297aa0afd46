/*
 * Exposes the companion's onClose as a function of fragment and option, passing both through
 * unchanged.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataExecuter
import kotlin.jvm.functions.Function2

private class ScanOnClose(
	private val receiver: Any?,
) : Function2<UnloadingFragment, PlaneDataExecuter.Option, Unit> {

	override fun invoke(p1: UnloadingFragment, p2: PlaneDataExecuter.Option) {
		(receiver as UnloadingFragment.Companion).onClose(p1, p2)
	}
}
