/*
 * Removes leftover tour data after a tour is received: CSV files in the done transfer directory,
 * sent unloading records with the records that depend on them, and old export subdirectories. All
 * record state comes from the ReceiveData sandbox. cleanupDatabase edits the entlade, ak and ps
 * lists in memory, then writes the tour, entlade, ak and ps tables back. getTourenFromDbAblade
 * builds the list of still-unsent tour numbers that cleanupDatabase takes as its keep list.
 */
package com.garrolor.furnitourrauch.ui.receivetour

import com.garrolor.furnitourrauch.common.data.StringTools
import com.garrolor.furnitourrauch.data.appdirectories.AppDirectories
import com.garrolor.furnitourrauch.data.input.KnownInputs

import java.io.FilenameFilter

class CleanupOldTours() {
    companion object {
        // Deletes tour files in the done directory that belong neither to the current tour nor to a tour in the database.
        fun cleanupOldTourenFiles(receiveData: ReceiveData, tourNr: String) {
            val doneDir = AppDirectories.transfer.done.directory.forced
            // Accepts names of min to max digits followed by ".csv" or "-ps.csv", ignoring case,
            // so "12345.csv" and "12345-PS.csv" both match if five digits is in range; a null
            // listing (no readable directory) ends the cleanup.
            val deletableTourenFiles = doneDir.listFiles(FilenameFilter { f, name ->
                KnownInputs.Tournummer.propLength.let {
                    Regex("^[0-9]{${it.min},${it.max}}\\.csv\$", RegexOption.IGNORE_CASE).matches(
                        name
                    ) or
                            Regex(
                                "^[0-9]{${it.min},${it.max}}-ps\\.csv\$",
                                RegexOption.IGNORE_CASE
                            ).matches(
                                name
                            )
                }
            }) ?: return

            // Works on a copy, so kept files are removed from the list while the original array is
            // iterated.
            val touren = deletableTourenFiles.toMutableList()
            deletableTourenFiles.forEach { file ->
                val fileName = file.name
                // Splitting on "." and "-" and taking the first piece gives "12345" for both
                // "12345.csv" and "12345-ps.csv"; the empty-string fallback covers a missing
                // piece.
                val fileTour = StringTools.splitValue(StringTools.split(fileName, listOf(".", "-")), 0, "")
                if ((fileTour == tourNr) ||
                    (receiveData.sandbox.entlade.records.any { it.dateiTourNr == fileTour })
                ) {
                    touren.remove(file)
                }
            }
            touren.forEach { file ->
                file.delete()
            }
        }

        /**
         * Returns the distinct dateiTourNr values of records not yet sent, in first-seen order.
         */
        fun getTourenFromDbAblade(receiveData: ReceiveData): List<String> {
            val touren = mutableListOf<String>()
            receiveData.sandbox.entlade.records.forEach {
                if (!it.completionState.isGesendet) {
                    if (!touren.contains(it.dateiTourNr)) {
                        touren.add(it.dateiTourNr)
                    }
                }
            }
            return touren
        }

        fun cleanupDatabase(receiveData: ReceiveData, touren: List<String>) {
            // Iterates backwards so that removing a record never shifts an index still to be
            // visited. Each sent record whose tour is not in touren is removed together with its
            // ak records and their ps records.
            for (i in receiveData.sandbox.entlade.records.size - 1 downTo 0) {
                val ab = receiveData.sandbox.entlade.records[i]
                if (ab.completionState.isGesendet && !touren.contains(ab.dateiTourNr)) {
                    for (j in receiveData.sandbox.ak.records.size - 1 downTo 0) {
                        val ak = receiveData.sandbox.ak.records[j]
                        if (ak.entladeID == ab.id) {
                            for (k in receiveData.sandbox.ps.records.size - 1 downTo 0) {
                                val ps = receiveData.sandbox.ps.records[k]
                                if (ps.akID == ak.id) {
                                    receiveData.sandbox.ps.records.remove(ps)
                                }
                            }
                            receiveData.sandbox.ak.records.remove(ak)
                        }
                    }
                    receiveData.sandbox.entlade.records.remove(ab)
                }
            }

            // Runs after the ak list is pruned, so deleteOldTour sees only the remaining ak
            // records.
            receiveData.sandbox.tour.run {
                deleteOldTour(receiveData.sandbox.ak)
                write()
            }
            receiveData.sandbox.entlade.write()
            receiveData.sandbox.ak.write()
            receiveData.sandbox.ps.write()
        }



        /**
         * Applies only to the current client's exports directory.
         */
        fun cleanupExports() {
            val dirExports = AppDirectories.clients.currentForced.exports

            dirExports.deleteOldSubdirectories()
        }
    }
}
