package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataExecuter
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to the companion's onClose, taking the fragment and the executer option; the
 * receiver must be the UnloadingFragment companion or the cast fails.
 */
private class ScanOnClose(
	receiver: Any?,
) : FunctionReferenceImpl(2, receiver, UnloadingFragment.Companion::class.java, "onClose", "onClose(Lcom/garrolor/furnitourrauch/ui/collection/unloading/collect/UnloadingFragment;Lcom/garrolor/furnitourrauch/common/data/planenavigator/PlaneDataExecuter\$Option;)V", 0),
	Function2<UnloadingFragment, PlaneDataExecuter.Option, Unit> {

	/**
	 * Casts the bound receiver back to the companion on every call, so a wrong receiver throws
	 * here rather than at construction.
	 */
	override fun invoke(p1: UnloadingFragment, p2: PlaneDataExecuter.Option) {
		(receiver as UnloadingFragment.Companion).onClose(p1, p2)
	}
}
