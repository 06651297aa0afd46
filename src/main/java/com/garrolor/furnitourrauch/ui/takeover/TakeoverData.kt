/*
 * Holds the state that one takeover run passes between its steps: a sandbox, the handover id and a
 * HandoverDb. The HandoverDb maps the four handover tables to fixed file names in the pending
 * transfer directory. The id starts empty and is set by the first takeover step.
 */
package com.garrolor.furnitourrauch.ui.takeover

import com.garrolor.furnitourrauch.data.appdirectories.AppDirectories
import com.garrolor.furnitourrauch.data.database.internal.Auftraege
import com.garrolor.furnitourrauch.data.database.internal.Entladestellen
import com.garrolor.furnitourrauch.data.database.internal.Teile
import com.garrolor.furnitourrauch.data.database.internal.Touren

class TakeoverData {
    val sandbox = Sandbox()
    val handoverDb = HandoverDb()
    var handoverId: String = ""

    /**
     * The file names do not contain the handover id, so every takeover reads and deletes the same
     * four paths.
     */
    class HandoverDb {
        val tour = Touren(AppDirectories.transfer.pending.getFile("Ub-handover-tour.csv"))
        val entlade = Entladestellen(AppDirectories.transfer.pending.getFile("Ub-handover-ablade.csv"))
        val ak = Auftraege(AppDirectories.transfer.pending.getFile("Ub-handover-ak.csv"))
        val ps = Teile(AppDirectories.transfer.pending.getFile("Ub-handover-ps.csv"))

        /**
         * Loads the four downloaded handover files into their tables.
         */
        fun readAll() {
            tour.read()
            ak.read()
            ps.read()
            entlade.read()
        }

        fun clearAll() {
            tour.records.clear()
            ak.records.clear()
            ps.records.clear()
            entlade.records.clear()
        }

        fun writeAll() {
            // Creates the pending directory before the four tables are written into it.
            AppDirectories.transfer.pending.directory.forced.mkdir()
            tour.write()
            ak.write()
            ps.write()
            entlade.write()
        }

        fun deleteAllFiles() {
            tour.file.delete()
            ak.file.delete()
            ps.file.delete()
            entlade.file.delete()
        }
    }
}
