/*
 * Adapter that turns PackingFragment.Companion.onClose into a two-argument function object,
 * passing the fragment and executor option unchanged to the held companion.
 */
package com.garrolor.furnitourrauch.ui.collection.packing.collect

import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataExecuter

class OnCloseReference(private val receiver: PackingFragment.Companion) :
    Function2<PackingFragment, PlaneDataExecuter.Option, Unit> {
    override fun invoke(
        p1: PackingFragment,
        p2: PlaneDataExecuter.Option
    ) {
        receiver.onClose(p1, p2)
    }

}
