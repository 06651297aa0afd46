/*
 * Lock-list action that launches a plane task on the fragment's owner running
 * PackingFragment.Suspended.unloading for the captured psId and unload method.
 */
package com.garrolor.furnitourrauch.ui.collection.packing.collect

import com.garrolor.furnitourrauch.common.data.LockList
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataExecuter
import com.garrolor.furnitourrauch.data.database.states.UnloadMethod

import java.util.UUID

class UnloadLockAction(
    private val oData: PackingFragment.Data,
    private val psId: UUID,
    private val unloadMethod: UnloadMethod
) :
    Function1<LockList, Unit> {
    /**
     * p1 is ignored; each call starts a separate task, closed through
     * PackingFragment.Companion::onClose.
     */
    override fun invoke(p1: LockList) {
        PlaneDataExecuter.launch(
            oData.owner,
            process = { option -> PackingFragment.Suspended.unloading(oData, psId, unloadMethod, option) },
            onClose = PackingFragment.Companion::onClose
        )
    }

}
