/*
 * Holds the state that the HandoverActions steps pass between them: the selected unloading-point,
 * order and part IDs, the handover id, a sandbox, and two split databases. The split databases
 * keep their tables as CSV files in the pending transfer directory under the prefixes new and
 * handover. dbNew receives the records that were not selected, and dbHandover receives the
 * selected ones.
 */
package com.garrolor.furnitourrauch.ui.handover

import com.garrolor.furnitourrauch.data.appdirectories.AppDirectories
import com.garrolor.furnitourrauch.data.database.internal.Auftraege
import com.garrolor.furnitourrauch.data.database.internal.Entladestellen
import com.garrolor.furnitourrauch.data.database.internal.Teile
import com.garrolor.furnitourrauch.data.database.internal.Touren
import java.util.UUID

class HandoverData() {
    val sandbox = Sandbox()

    var entladeIDs: List<UUID> = emptyList()
    var akIDs: List<UUID> = emptyList()
    var psIDs: List<UUID> = emptyList()

    /**
     * Empty until step1 sets it; step4 builds the remote file names from it.
     */
    var handoverId = ""

    /**
     * Maps four tables to files named prefix_table.csv, so prefix new gives new_tour.csv and
     * new_ablade.csv.
     */
    class SplittedDb(val prefix: String) {
        val tour =
            Touren(AppDirectories.transfer.pending.getFile(addPrefix("tour.csv")))

        val ak =
            Auftraege(AppDirectories.transfer.pending.getFile(addPrefix("ak.csv")))

        val ps =
            Teile(AppDirectories.transfer.pending.getFile(addPrefix("ps.csv")))

        val entlade =
            Entladestellen(AppDirectories.transfer.pending.getFile(addPrefix("ablade.csv")))

        private fun addPrefix(fileName: String) = "${prefix}_$fileName"

        /**
         * Clears only the in-memory records; the files stay until writeAll or deleteAllFiles.
         */
        fun clearAll() {
            tour.records.clear()
            ak.records.clear()
            ps.records.clear()
            entlade.records.clear()
        }

        fun writeAll() {
            // Creates the pending directory first so that the four writes have a target.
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

    val dbNew = SplittedDb("new")
    val dbHandover = SplittedDb("handover")
    /**
     * Fixed order: dbNew first, then dbHandover.
     */
    val splittedDbs = listOf(dbNew, dbHandover)
}
