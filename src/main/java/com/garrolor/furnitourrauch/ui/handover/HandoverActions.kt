/*
 * Hands selected unloading points over as numbered steps that are called in order on one shared
 * HandoverData. step1 stores the selected IDs and a new handover id, and step2 opens the sandbox.
 * step3 splits the App.db records into a handover part and a remaining part, writes both to files,
 * replaces the sandbox tables with the remaining part and appends a phone-info report section.
 * step4 queues uploads of the handover files, step5 commits the sandbox, and step6 rereads App.db
 * and logs the totals. Each step relies on state left by the earlier ones, so the order of calls
 * matters.
 */
package com.garrolor.furnitourrauch.ui.handover

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.FileTools
import com.garrolor.furnitourrauch.common.data.transfer.TransferCommand
import com.garrolor.furnitourrauch.common.data.transfer.TransferIO
import com.garrolor.furnitourrauch.common.data.transfer.TransferItem
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.PhoneInfo
import com.garrolor.furnitourrauch.data.database.common.Actions
import com.garrolor.furnitourrauch.data.database.internal.Touren
import com.garrolor.furnitourrauch.data.logfile.LogModule
import com.garrolor.furnitourrauch.data.logfile.LogType
import org.threeten.bp.Instant
import java.util.UUID

/**
 * Holds no state of its own; the steps live in the companion object and share data only through
 * the HandoverData argument and the global App.db.
 */
class HandoverActions() {
    companion object {

        /**
         * Must run first: step3 matches records against entladeIDs, and step4 builds the remote
         * file names from handoverId.
         */
        fun step1InitValues(handoverData: HandoverData, entladeIDs: List<UUID>) {
            handoverData.entladeIDs = entladeIDs
            handoverData.handoverId = Actions.createHandoverId()
        }

        /**
         * Opens the sandbox whose tables step3 overwrites and step5 commits.
         */
        fun step2SandboxBegin(handoverData: HandoverData) {
            handoverData.sandbox.begin()
        }

        /**
         * Put entries from App.db into handoverData.dbNew & dbHandover
         */
        suspend fun step3SplitDatabase(handoverData: HandoverData, item: TransferItem.Controller) {

            // Both halves are cleared first because the loops below only add records, so a
            // repeated run would otherwise duplicate entries.
            handoverData.dbHandover.clearAll()
            handoverData.dbNew.clearAll()
            // put entries from App.db into handoverData.dbNew & dbHandover
            for (entry in App.db.entlade.records) {
                // Each unloading point lands in exactly one half; with entladeIDs = [A] and
                // records A and B, A goes to dbHandover and B goes to dbNew.
                if (handoverData.entladeIDs.contains(entry.id)) handoverData.dbHandover.entlade.records.add(entry)
                else handoverData.dbNew.entlade.records.add(entry)
            }
            // collect ak-IDs to select later ak-parts
            val akIDs = mutableListOf<UUID>()
            for (entry in App.db.ak.records) {
                // Order headers follow their unloading point through entladeID, so the selection
                // cascades from unloading point to ak to ps.
                if (handoverData.entladeIDs.contains(entry.entladeID)) {
                    akIDs.add(entry.id)
                    handoverData.dbHandover.ak.records.add(entry)
                } else handoverData.dbNew.ak.records.add(entry)
            }
            handoverData.akIDs = akIDs

            val psIDs = mutableListOf<UUID>()
            for (entry in App.db.ps.records) {
                // Parts are matched against the akIDs collected above, so this loop must run after
                // the ak loop.
                if (handoverData.akIDs.contains(entry.akID)) {
                    psIDs.add(entry.id)
                    handoverData.dbHandover.ps.records.add(entry)
                } else handoverData.dbNew.ps.records.add(entry)
            }
            handoverData.psIDs = psIDs

            for (db in handoverData.splittedDbs) {
                // Both halves get every tour record, and then deleteOldTour is called with that
                // half's own ak table.
                db.tour.records.addAll(App.db.tour.records)
                db.tour.deleteOldTour(db.ak)
            }

            // Writes four prefixed CSV files per half into the pending transfer directory; the
            // copies below and the uploads in step4 read these files.
            for (db in handoverData.splittedDbs)
                db.writeAll()

            // override sandbox:
            FileTools.copyToFile(
                handoverData.dbNew.tour.file,
                handoverData.sandbox.tour.file,
                true
            )
            // After these copies the sandbox files hold only the dbNew records, and the reads
            // below load them back into the sandbox tables.
            FileTools.copyToFile(
                handoverData.dbNew.entlade.file,
                handoverData.sandbox.entlade.file,
                true
            )
            FileTools.copyToFile(
                handoverData.dbNew.ak.file,
                handoverData.sandbox.ak.file,
                true
            )
            FileTools.copyToFile(
                handoverData.dbNew.ps.file,
                handoverData.sandbox.ps.file,
                true
            )
            // read new sandbox
            handoverData.sandbox.tour.read()
            handoverData.sandbox.entlade.read()
            handoverData.sandbox.ak.read()
            handoverData.sandbox.ps.read()


            // set tour.status to completed if all unloading-points of dbNew are completed
            val unloadDbNew = handoverData.dbNew.entlade.records
            // A started-open tour is completed only when every unloading point left in dbNew is
            // processed; if dbNew holds processed B and unprocessed C, C jumps to the next tour
            // and leaves this one unchanged. If dbNew is empty, every started-open tour is
            // completed.
            checkTour@ for (record in handoverData.sandbox.tour.records) {
                if (!record.status.isGestartetOffen) continue@checkTour
                for (entlade in unloadDbNew) {
                    if (!entlade.completionState.isVerarbeitet) continue@checkTour
                }
                record.abgeschlossenAm = Instant.now()
                record.status = Touren.Status.GestartetAbgeschlossen
                record.setEdited()
            }
            // Stores the changed tour status in the sandbox before step5 commits it.
            handoverData.sandbox.tour.edited.writeChanges()

            App.log.add(
                LogModule.Handover, LogType.Default,
                Strings.get(R.string.handover_stateHandOverFilesCreated),
            )

            // Shows the text just logged as the transfer item's status.
            item.controller.status.value =
                Strings.get(R.string.handover_stateHandOverFilesCreated)
            // Appends one section of phone-state pairs to the sandbox nreport; RO and IC both take
            // isCellularNetworkAvailable, and GI, GC, FI and FC all take the same calledTimestamp.
            val section = handoverData.sandbox.nreport.sectionsAdd()
            val info = PhoneInfo()
            section.pairsAdd("Pv", info.getProvider())
            section.pairsAdd("RO", info.isCellularNetworkAvailable())
            section.pairsAdd("SS", info.getSignalStrengthInPercent())
            section.pairsAdd("IC", info.isCellularNetworkAvailable())
            section.pairsAdd("GI", info.calledTimestamp)
            section.pairsAdd("GC", info.calledTimestamp)
            section.pairsAdd("FI", info.calledTimestamp)
            section.pairsAdd("FC", info.calledTimestamp)
            section.pairsAdd("OPN", info.getOwnerPhoneNumber())
            handoverData.sandbox.nreport.append()

        }


        /**
         * Only queues commands on transferIO and sends nothing itself: change to the remote root,
         * then into the exchange directory, then send the four handover CSVs.
         */
        suspend fun step4AddTransferCommands(
            handoverData: HandoverData,
            item: TransferItem.Controller,
            transferIO: TransferIO
        ) {
            val remoteDirs = (App.config.fromRemote.root.remoteDirs)

            transferIO.commands.add(TransferCommand.DirRoot())
            transferIO.commands.add(TransferCommand.DirSub(remoteDirs.exchange.value))

            // The remote names embed handoverId, so id X gives Ub-X-tour.csv; the !! on parentFile
            // throws if the file has no parent directory.
            transferIO.commands.add(
                TransferCommand.FileSend(
                    localDirectory = handoverData.dbHandover.tour.file.parentFile!!,
                    filenameLocal = handoverData.dbHandover.tour.file.name,
                    filenameRemote = "Ub-${handoverData.handoverId}-tour.csv",
                    convertToWindows = true
                )
            )

            // The entlade table is sent under the suffix ablade, the same as its local file name.
            transferIO.commands.add(
                TransferCommand.FileSend(
                    localDirectory = handoverData.dbHandover.entlade.file.parentFile!!,
                    filenameLocal = handoverData.dbHandover.entlade.file.name,
                    filenameRemote = "Ub-${handoverData.handoverId}-ablade.csv",
                    convertToWindows = true
                )
            )

            transferIO.commands.add(
                TransferCommand.FileSend(
                    localDirectory = handoverData.dbHandover.ak.file.parentFile!!,
                    filenameLocal = handoverData.dbHandover.ak.file.name,
                    filenameRemote = "Ub-${handoverData.handoverId}-ak.csv",
                    convertToWindows = true
                )
            )

            transferIO.commands.add(
                TransferCommand.FileSend(
                    localDirectory = handoverData.dbHandover.ps.file.parentFile!!,
                    filenameLocal = handoverData.dbHandover.ps.file.name,
                    filenameRemote = "Ub-${handoverData.handoverId}-ps.csv",
                    convertToWindows = true
                )
            )
        }

        /**
         * Commits the sandbox whose tables step3 replaced with the dbNew data; step3 and step4
         * must run first.
         */
        fun step5SandboxCommit(handoverData: HandoverData) {
            handoverData.sandbox.commit()
        }

        suspend fun step6reportAndReloadDatabase(item: TransferItem.Controller) {
            // read database again for following statistics
            item.controller.status.value =
                Strings.get(R.string.handover_state3Dots)
            // Rereading after the commit makes the totals below count the current records, not the
            // records held before the split.
            App.db.readAll()

            // final log ...
            App.log.add(
                LogModule.Handover,
                LogType.Default,
                Strings.get(R.string.handover_logReportTotalRecords),
                listOf(
                    Strings.get(
                        R.string.handover_logReportTotalUnloadingPoints,
                        App.db.entlade.records.size
                    ),
                    Strings.get(
                        R.string.handover_logReportTotalOrderHeaders,
                        App.db.ak.records.size
                    ),
                    Strings.get(R.string.handover_logReportTotalPackages, App.db.ps.records.size),
                )
            )

            // A separate entry marks the end of the handover in the log.
            App.log.add(
                LogModule.Handover, LogType.Default,
                Strings.get(R.string.handover_logReportDone)
            )

        }
    }
}
