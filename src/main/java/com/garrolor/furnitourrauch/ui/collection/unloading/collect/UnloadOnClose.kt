/*
 * A close callback for unloading that passes the fragment and option straight to the companion's
 * onClose, unchanged.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataExecuter

internal class UnloadOnClose(private val acCompanion: UnloadingFragment.Companion) :
    Function2<UnloadingFragment, PlaneDataExecuter.Option, Unit> {
    override fun invoke(receiver: UnloadingFragment, p2: PlaneDataExecuter.Option) =
        acCompanion.onClose(receiver, p2)
}
