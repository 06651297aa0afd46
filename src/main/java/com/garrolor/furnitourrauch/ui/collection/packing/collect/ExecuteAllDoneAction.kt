/*
 * Suspend function object for the plane executor that runs
 * PackingFragment.Suspended.executeAllDone with the captured fragment data and the executor's
 * option.
 */
package com.garrolor.furnitourrauch.ui.collection.packing.collect

import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataExecuter
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment

class ExecuteAllDoneAction(private val oData: PackingFragment.Data) :
    suspend (PlaneDataFragment<PackingFragment>, PlaneDataExecuter.Option) -> Unit {
    override suspend fun invoke(
        p1: PlaneDataFragment<PackingFragment>,
        p2: PlaneDataExecuter.Option
    ) {
        // The plane fragment argument p1 is unused; only the option is passed on.
        PackingFragment.Suspended.executeAllDone(oData, p2)
    }

}
