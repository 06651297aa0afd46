/*
 * A LockList callback that ignores its argument and hands work to PlaneDataExecuter. The work
 * calls PackingFragment.Suspended.buttonAkLoeschen with the captured data, both IDs and krittyp,
 * and PackingFragment's onClose runs when it finishes.
 */
package com.garrolor.furnitourrauch.ui.collection.packing.collect

import com.garrolor.furnitourrauch.common.data.LockList
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataExecuter
import com.garrolor.furnitourrauch.data.database.importing.Kriterien
import java.util.UUID

class DeleteAkLockAction(private val oData: PackingFragment.Data,private val akID: UUID, private val psID: UUID, private val krittyp: Kriterien.Typen):(LockList)->Unit{
    /**
     * Only the values captured at construction decide what is launched.
     */
    override fun invoke(it: LockList) {
        PlaneDataExecuter.launch(
            oData.owner,
            process = { option -> PackingFragment.Suspended.buttonAkLoeschen(oData,option, akID, psID, krittyp) },
            onClose = PackingFragment.Companion::onClose
        )
    }
}
