/*
 * Lock-list action that, when invoked, launches a plane task on the fragment's owner running
 * PackingFragment.Suspended.buttonPsLoeschen with the captured data, the executor option, psId and
 * kriterienTyp.
 */
package com.garrolor.furnitourrauch.ui.collection.packing.collect

import com.garrolor.furnitourrauch.common.data.LockList
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataExecuter
import com.garrolor.furnitourrauch.data.database.importing.Kriterien

import java.util.UUID

class PsLoeschenLockAction(
    private val oData: PackingFragment.Data,
    private val psId: UUID,
    private val kriterienTyp: Kriterien.Typen
) :
    Function1<LockList, Unit> {
    /**
     * The LockList argument is not used; all inputs come from the constructor, and the task closes
     * through PackingFragment.Companion::onClose.
     */
    override fun invoke(p1: LockList) {
        PlaneDataExecuter.launch(
            oData.owner,
            process = { o ->
                PackingFragment.Suspended.buttonPsLoeschen(
                    oData,
                    o,
                    psId,
                    kriterienTyp
                )
            },
            onClose = PackingFragment.Companion::onClose
        )
    }

}
