/*
 * A suspend function object taking a plane and an executor option. It forwards the captured data,
 * psId and unloadMethod, together with the option, to PackingFragment.Suspended.unloading, and the
 * plane argument is not used.
 */
package com.garrolor.furnitourrauch.ui.collection.packing.collect

import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataExecuter
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import com.garrolor.furnitourrauch.data.database.states.UnloadMethod
import java.util.UUID

class UnloadAction(private val oData: PackingFragment.Data, private val psId: UUID,private val unloadMethod: UnloadMethod): suspend(PlaneDataFragment<PackingFragment>,PlaneDataExecuter.Option)->Unit {
    override suspend fun invoke(plane: PlaneDataFragment<PackingFragment>, option:PlaneDataExecuter.Option) {
        PackingFragment.Suspended.unloading(oData, psId, unloadMethod, option)
    }
}
