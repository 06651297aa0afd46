/*
 * Marks one Teile record, held through a Ref.ObjectRef, as completely captured with the given scan
 * status and a current selection time, then writes the ps table. The parent ak record is reset to
 * unsent, and written, only if it was marked sent. Finally the unloading state for the ak's
 * entladeID is updated with MarkEntladestelleUnsent.
 */
package com.garrolor.furnitourrauch.ui.collection.packing.collect

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.database.common.Actions
import com.garrolor.furnitourrauch.data.database.internal.Teile
import com.garrolor.furnitourrauch.data.logfile.LogModule
import com.garrolor.furnitourrauch.data.logfile.LogType
import kotlin.jvm.internal.Ref
import org.threeten.bp.Instant

class MarkAsDone(private val psItem: Ref.ObjectRef<Teile.Record>,private val statusScann:Teile.StatusScanns):()->Unit {
    override fun invoke() {
        App.log.add(LogModule.UnloadingPackages,LogType.RecordChange, Strings.get(R.string.actions_packaging_mark_as_done,psItem.element.idForLog()))
        psItem.element.state.setGesendet(false)
        psItem.element.state.setToKomplettErfasst()
        psItem.element.ausgewaehltAm= Instant.now()
        // resetStatus runs before statusScann is assigned, so it cannot overwrite the passed scan
        // status.
        psItem.element.resetStatus()
        psItem.element.statusScann=statusScann
        App.db.ps.write()
        val ak = App.db.ak.find.recordOrThrow(psItem.element.akID)
        // Skipping the write when the flag is already unsent avoids rewriting the ak table.
        if (ak.state.isGesendet){
            ak.state.setGesendet(false)
            App.db.ak.write()
        }
        Actions.updateEntladeState(App.db,ak.entladeID,MarkEntladestelleUnsent)
    }
}
