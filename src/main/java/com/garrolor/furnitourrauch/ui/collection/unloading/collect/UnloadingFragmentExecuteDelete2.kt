/*
 * Forwards the fragment and the PlaneDataExecuter.Option it is invoked with, unchanged, to onClose
 * of the UnloadingFragment.Companion it was built with.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataExecuter

	internal class UnloadingFragmentExecuteDelete2(private val companion: UnloadingFragment.Companion) : Function2<UnloadingFragment, PlaneDataExecuter.Option, Unit> {
		override fun invoke(fragment: UnloadingFragment, option: PlaneDataExecuter.Option) {
			companion.onClose(fragment, option)
		}
	}
