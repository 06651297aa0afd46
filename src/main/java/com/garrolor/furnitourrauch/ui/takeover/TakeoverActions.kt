/*
 * Runs a takeover as numbered steps that share one TakeoverData. The steps record the handover id,
 * open the sandbox, queue downloads of the four handover CSV files, merge the downloaded records
 * into the sandbox, delete the downloads and commit the sandbox to the client folder. They depend
 * on that order: step 3 builds remote names from the id set in step 1 and writes into the sandbox
 * N report opened by step 2. Step 4 reads the files fetched by the queued commands. Step 4 throws
 * when a downloaded order header already exists in the sandbox, which stops it before any sandbox
 * table is written.
 */
package com.garrolor.furnitourrauch.ui.takeover

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.transfer.TransferCommand
import com.garrolor.furnitourrauch.common.data.transfer.TransferIO
import com.garrolor.furnitourrauch.common.data.transfer.TransferItem
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.PhoneInfo
import com.garrolor.furnitourrauch.data.appdirectories.AppDirectories
import com.garrolor.furnitourrauch.data.database.internal.Touren
import com.garrolor.furnitourrauch.data.logfile.LogModule
import com.garrolor.furnitourrauch.data.logfile.LogType

import org.threeten.bp.Instant

class TakeoverActions {
    companion object {
        /**
         * This must come before step 3, which builds the remote file names from this id.
         */
        fun step1InitValues(takeoverData: TakeoverData, handoverId: String) {
            takeoverData.handoverId = handoverId
        }

        fun step2SandboxBegin(takeoverData: TakeoverData) {
            takeoverData.sandbox.begin()
        }

        fun step3AddTransferCommands(takeoverData: TakeoverData, transferIO: TransferIO) {
            val fromRemote = App.config.fromRemote
            val remoteDirs = fromRemote.root.remoteDirs

            // The four file receives are queued after these root and exchange-directory commands.
            transferIO.commands.add(TransferCommand.DirRoot())
            transferIO.commands.add(TransferCommand.DirSub(remoteDirs.exchange.value))

            // Example: with handover id 42 and table ak, remote Ub-42-ak.csv is received into the
            // pending directory as Ub-handover-ak.csv, the fixed name HandoverDb reads.
            listOf("tour", "ablade", "ak", "ps").forEach {
                transferIO.commands.add(
                    TransferCommand.FileReceive(
                        AppDirectories.transfer.pending.directory.forced,
                        "Ub-handover-${it}.csv",
                        filenameRemote = "Ub-${takeoverData.handoverId}-${it}.csv",
                        convertToUtf8 = true
                    )
                )
            }

            // Adds a new section of phone status pairs to the sandbox N report, then appends the
            // report.
            val section = takeoverData.sandbox.nreport.sectionsAdd()
            PhoneInfo().let {
                section.pairsAdd("Pv", it.getProvider())
                section.pairsAdd("RO", it.isCellularNetworkAvailable())
                section.pairsAdd("SS", it.getSignalStrengthInPercent())
                section.pairsAdd("IC", it.isCellularNetworkAvailable())
                section.pairsAdd("GI", it.calledTimestamp)
                section.pairsAdd("GC", it.calledTimestamp)
                section.pairsAdd("FI", it.calledTimestamp)
                section.pairsAdd("FC", it.calledTimestamp)
                section.pairsAdd("OPN", it.getOwnerPhoneNumber())
            }
            takeoverData.sandbox.nreport.append()
        }

        suspend fun step4ReadHandover(takeoverData: TakeoverData, item: TransferItem.Controller) {
            item.controller.status.value = Strings.get(R.string.takeover_stateCheckData)

            takeoverData.handoverDb.readAll()

            // Every sandbox order header id is compared with every downloaded one. A single match
            // aborts the takeover before any sandbox table is written.
            takeoverData.sandbox.ak.records.forEach { ak ->
                takeoverData.handoverDb.ak.records.forEach { akFile ->
                    if (ak.id == akFile.id) {
                        throw IllegalArgumentException(Strings.get(R.string.takeover_errorFileAlreadyDownloaded))
                    }
                }
            }

            // Each sandbox table is re-read just before its merge. Tours are merged without
            // duplicates, while unloading points, orders and parts use plain addAll and keep any
            // duplicates.
            takeoverData.sandbox.tour.read()
            takeoverData.sandbox.tour.addRangeNoDuplicate(takeoverData.handoverDb.tour.records)
            takeoverData.sandbox.tour.write()

            // Placeholder marks a one-bit signature that has to be taken from the colorized one
            takeoverData.handoverDb.entlade.records.forEach {
                if (it.sgnFilenameOnebit == "#SIGNATURE_NEEDCOPYFROM_COLOR") {
                    it.sgnFilenameOnebit = it.sgnFilenameColorized
                }
            }

            takeoverData.sandbox.entlade.read()
            takeoverData.sandbox.entlade.records.addAll(takeoverData.handoverDb.entlade.records)
            takeoverData.sandbox.entlade.write()

            takeoverData.sandbox.ak.read()
            takeoverData.sandbox.ak.records.addAll(takeoverData.handoverDb.ak.records)
            takeoverData.sandbox.ak.write()

            takeoverData.sandbox.ps.read()
            takeoverData.sandbox.ps.records.addAll(takeoverData.handoverDb.ps.records)
            takeoverData.sandbox.ps.write()

            // A tour with partly processed unloading points is set back to started and open
            takeoverData.sandbox.tour.records.forEach { tourItem ->
                val tourEntlade = takeoverData.sandbox.entlade.records.filter { it.dateiTourNr == tourItem.tourNr }
                // Example: with three unloading points and one processed, any is true and all is
                // false, so verarbeitet is true. With none processed, all processed or no points
                // at all (any false), it is false.
                val anyVerarbeitet = tourEntlade.any { it.completionState.isVerarbeitet }
                val allVerarbeitet = tourEntlade.all { it.completionState.isVerarbeitet }

                val verarbeitet = anyVerarbeitet && !allVerarbeitet

                // New tours get a start time, while started-closed and ended tours get their close
                // time set to Instant.MIN. All three then become GestartetOffen and are marked
                // edited; other statuses stay untouched.
                if (tourItem.status.isNeu) {
                    if (verarbeitet) {
                        tourItem.gestartetAm = Instant.now()
                        tourItem.status = Touren.Status.GestartetOffen
                        tourItem.setEdited()
                    }
                } else if (tourItem.status.isGestartetAbgeschlossen) {
                    if (verarbeitet) {
                        tourItem.abgeschlossenAm = Instant.MIN
                        tourItem.status = Touren.Status.GestartetOffen
                        tourItem.setEdited()
                    }
                } else if (tourItem.status.isBeendet) {
                    if (verarbeitet) {
                        tourItem.abgeschlossenAm = Instant.MIN
                        tourItem.status = Touren.Status.GestartetOffen
                        tourItem.setEdited()
                    }
                }
            }

            // Writes back the tour changes made by the loop above.
            takeoverData.sandbox.tour.edited.writeChanges()
        }

        suspend fun step5Cleanup(takeoverData: TakeoverData, item: TransferItem.Controller) {
            // The cleanup state is both shown on the item and logged.
            item.controller.status.value = Strings.get(R.string.transfer_state_cleanup)
            App.log.add(LogModule.Takeover, LogType.Default, Strings.get(R.string.transfer_state_cleanup))

            // Deletes the four downloaded handover files, whose records step 4 has already merged
            // into the sandbox.
            takeoverData.handoverDb.deleteAllFiles()
        }

        fun step6SandboxCommit(takeoverData: TakeoverData) {
            takeoverData.sandbox.commit()

            App.db.readAll()

            // Logs the record totals read from the live database after the commit.
            App.log.add(
                LogModule.Takeover,
                LogType.Default, Strings.get(R.string.handover_logReportTotalRecords),
                listOf(
                    Strings.get(R.string.handover_logReportTotalUnloadingPoints, App.db.entlade.records.size),
                    Strings.get(R.string.handover_logReportTotalOrderHeaders, App.db.ak.records.size),
                    Strings.get(R.string.handover_logReportTotalPackages, App.db.ps.records.size)
                )
            )
            App.log.add(LogModule.Takeover, LogType.Default, Strings.get(R.string.handover_logReportDone))
        }
    }
}
