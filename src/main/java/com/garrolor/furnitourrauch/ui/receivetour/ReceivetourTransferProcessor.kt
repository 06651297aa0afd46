/*
 * Downloads one tour's files from a remote connection and merges them into the local database
 * through a sandbox. execute hands TransferUI an ordered chain of steps, and actionResult logs how
 * the chain ended. The steps run in this order: set the import direction, open the sandbox, queue
 * and run the downloads, clean up old tours, build records from the downloaded files, commit the
 * sandbox, update the config, and move received files to the done directory. The FileReceive
 * fields are the state the steps share. actionReceiveFiles queues them, actionMerge and
 * actionUpdateConfig read their local files, and actionStateCleanup walks transferIO.commands
 * again to move them.
 */
package com.garrolor.furnitourrauch.ui.receivetour

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.audio.soundplayer.SoundPlayer
import com.garrolor.furnitourrauch.common.data.FileTools
import com.garrolor.furnitourrauch.common.data.ResultData
import com.garrolor.furnitourrauch.common.data.transfer.TransferCommand
import com.garrolor.furnitourrauch.common.data.transfer.TransferController
import com.garrolor.furnitourrauch.common.data.transfer.TransferIO
import com.garrolor.furnitourrauch.common.data.transfer.TransferItem
import com.garrolor.furnitourrauch.common.data.transfer.TransferUI
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.extensions.be
import com.garrolor.furnitourrauch.common.extensions.castToAnything
import com.garrolor.furnitourrauch.common.lic.LicenseInfo
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.CatchedAction
import com.garrolor.furnitourrauch.data.appdirectories.AppDirectories
import com.garrolor.furnitourrauch.data.config.ReloadConfig
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.connections.Connection
import com.garrolor.furnitourrauch.data.database.importing.Fueller
import com.garrolor.furnitourrauch.data.database.importing.ImportAK
import com.garrolor.furnitourrauch.data.database.importing.ImportPS
import com.garrolor.furnitourrauch.data.database.importing.Kriterien
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate
import com.garrolor.furnitourrauch.data.database.importing.StandzeitUrsachen
import com.garrolor.furnitourrauch.data.database.importing.TourPass
import com.garrolor.furnitourrauch.data.logfile.LogModule
import com.garrolor.furnitourrauch.data.logfile.LogType
import com.garrolor.furnitourrauch.ui.transfer.TransferFragment

/**
 * tourNr selects the remote files "<tourNr>.csv" and "<tourNr>-PS.csv". For example, tour 4711
 * needs "4711.csv" and "4711-PS.csv". Commands accumulate in transferIO, so an instance is built
 * for a single transfer run.
 */
class ReceivetourTransferProcessor(val connection: Connection, val tourNr: String) :
    TransferController.Processor {
    val receiveData = ReceiveData()
    /**
     * These four stay null until actionReceiveFiles assigns them. The non-null assertions in
     * actionMerge therefore depend on that step having run first.
     */
    var rxVersionFromRemote: TransferCommand.FileReceive? = null
    var rxConfigFromRemote: TransferCommand.FileReceive? = null
    var rxImportAK: TransferCommand.FileReceive? = null
    var rxImportPS: TransferCommand.FileReceive? = null
    /**
     * The criteria files have fixed names, are converted to UTF-8 and are marked as required.
     * actionMerge parses all of them.
     */
    val rxTourPass = TransferCommand.FileReceive(filenameLocal = "TourPass.csv", convertToUtf8 = true, mustExists = true)
    val rxStandzeitUrsachen =
        TransferCommand.FileReceive(filenameLocal = "StandzeitUrsachen.csv", convertToUtf8 = true, mustExists = true)
    val rxKriterien = TransferCommand.FileReceive(filenameLocal = "Kriterien.csv", convertToUtf8 = true, mustExists = true)
    val rxMailTemplate = TransferCommand.FileReceive(filenameLocal = "MailTemplate.txt", convertToUtf8 = true, mustExists = true)
    /**
     * The user manual is not required and uses the WhenHashDiffers mode. actionMerge copies it and
     * its remote hash file with sourceMustExists = false, because either file may be absent.
     */
    val rxUsermanual = TransferCommand.FileReceive(
        filenameLocal = "Benutzerhandbuch.pdf",
        convertToUtf8 = false,
        mustExists = false,
        executemode = TransferCommand.Executemode.WhenHashDiffers
    )
    /**
     * Holds the ordered command list that actionReceiveFiles fills and runs, and that
     * actionStateCleanup iterates afterwards.
     */
    var transferIO = TransferIO(connection)

    /**
     * Each TransferItem is one step, and the list order is the order of execution. silent = false
     * marks only the first and last steps.
     */
    override fun execute(controller: TransferController) {
        App.log.add(LogModule.LoadTour, LogType.Default, Strings.get(R.string.logTransfer))
        TransferUI.execute(
            controller, listOf(
                TransferItem(::actionStateImport, silent = false),
                TransferItem(::actionSandboxBegin),
                TransferItem(::actionReceiveFiles),
                TransferItem(::actionCleanupOldTours),
                TransferItem(::actionMerge),
                TransferItem(::actionSandboxCommit),
                TransferItem(::actionUpdateConfig),
                TransferItem(::actionStateCleanup, silent = false),
            ), ::actionResult
        )
    }

    /**
     * Switches the shared controller to import mode before any other step runs.
     */
    suspend fun actionStateImport(item: TransferItem.Controller) {
        item.controller.direction.value = TransferController.Direction.Import
    }

    suspend fun actionSandboxBegin(item: TransferItem.Controller) {
        item.controller.status.value = Strings.get(R.string.transfer_state_sandbox_begin)
        App.log.add(LogModule.LoadTour, LogType.Default, Strings.get(R.string.transfer_state_sandbox_begin))
        // The sandbox must be open here, because actionReceiveFiles already reads sandbox.tour
        // records.
        receiveData.sandbox.begin()
    }

    suspend fun actionReceiveFiles(item: TransferItem.Controller) {
        App.log.add(LogModule.LoadTour, LogType.Default, Strings.get(R.string.logTourLoading, tourNr))
        // Empties the pending transfer directory so no files from an earlier transfer remain
        // before this download.
        AppDirectories.transfer.pending.directory.forced.deleteRecursively()
        val tourExisting =
            receiveData.sandbox.tour.records.find { it.tourNr == tourNr }
        // If the sandbox already holds a tour record with this tourNr, the step throws with the
        // "already downloaded" message and nothing is queued.
        if (tourExisting.be) throw IllegalArgumentException(Strings.get(R.string.transfer_deny_tourAlreadyDownloaded))

        val remoteDirs = App.config.fromRemote.root.remoteDirs

        // The commands work like a directory walk. DirSub enters a subdirectory and DirRoot
        // returns to the root. Both tour files are checked for existence first, so a missing tour
        // is reported before any criteria file is fetched.
        transferIO.commands.add(TransferCommand.DirSub(remoteDirs.out_.value))

        transferIO.commands.add(
            TransferCommand.FileMustExists(
                "$tourNr.csv",
                Strings.get(R.string.transfer_deny_tourMissed, tourNr)
            )
        )
        transferIO.commands.add(
            TransferCommand.FileMustExists(
                "$tourNr-PS.csv",
                Strings.get(R.string.transfer_deny_tourMissed, tourNr)
            )
        )

        // Returns to the root before entering the criteria directory, because DirSub is relative
        // to the current position.
        transferIO.commands.add(TransferCommand.DirRoot())
        transferIO.commands.add(TransferCommand.DirSub(remoteDirs.criteria.value))
        transferIO.commands.add(rxTourPass)
        transferIO.commands.add(rxStandzeitUrsachen)
        transferIO.commands.add(rxKriterien)
        transferIO.commands.add(rxMailTemplate)
        transferIO.commands.add(rxUsermanual)

        // Re-enters the out directory, this time to receive the two tour files that were only
        // checked above.
        transferIO.commands.add(TransferCommand.DirRoot())
        transferIO.commands.add(TransferCommand.DirSub(remoteDirs.out_.value))
        rxImportAK = TransferCommand.FileReceive(
            filenameLocal = "$tourNr.csv",
            convertToUtf8 = true,
            mustExists = true,
            messageWhenMissed = Strings.get(R.string.transfer_deny_tourMissed, tourNr)
        )
        transferIO.commands.add(rxImportAK!!)
        rxImportPS = TransferCommand.FileReceive(
            filenameLocal = "$tourNr-PS.csv",
            convertToUtf8 = true,
            mustExists = true,
            messageWhenMissed = Strings.get(R.string.transfer_deny_tourMissed, tourNr)
        )
        transferIO.commands.add(rxImportPS!!)

        // Fetches config.json and version.json from the apps directory. actionUpdateConfig uses
        // them later.
        transferIO.commands.add(TransferCommand.DirRoot())
        transferIO.commands.add(TransferCommand.DirSub(remoteDirs.apps.value))
        rxConfigFromRemote = TransferCommand.FileReceive(filenameLocal = "config.json", convertToUtf8 = true, mustExists = true)
        transferIO.commands.add(rxConfigFromRemote!!)
        rxVersionFromRemote = TransferCommand.FileReceive(filenameLocal = "version.json", convertToUtf8 = true, mustExists = true)
        transferIO.commands.add(rxVersionFromRemote!!)

        // All queued commands run between open and close in the order they were added.
        transferIO.open(item)
        transferIO.execute(item)
        transferIO.close(item)
    }

    suspend fun actionCleanupOldTours(item: TransferItem.Controller) {
        item.controller.status.value = Strings.get(R.string.transfer_state_import_cleanupData)
        App.log.add(
            LogModule.LoadTour,
            LogType.Default,
            Strings.get(R.string.transfer_state_import_cleanupData)
        )
        App.log.add(LogModule.LoadTour, LogType.RecordChange, Strings.get(R.string.logDeleteSent))
        // Old tour files are removed first. The tours named in the sandbox's Ablade data then
        // drive the database cleanup, and the exports are cleaned last.
        CleanupOldTours.cleanupOldTourenFiles(receiveData, tourNr)
        val tourenNamesToRemove = CleanupOldTours.getTourenFromDbAblade(receiveData)
        CleanupOldTours.cleanupDatabase(receiveData, tourenNamesToRemove)
        CleanupOldTours.cleanupExports()
    }

    suspend fun actionMerge(item: TransferItem.Controller) {
        item.controller.status.value = Strings.get(R.string.transfer_state_refresh)
        App.log.add(LogModule.LoadTour, LogType.Default, Strings.get(R.string.transfer_state_refresh))
        App.log.add(LogModule.LoadTour, LogType.RecordChange, Strings.get(R.string.logUpdateDB))
        // Parses the tour pass and rejects the whole import if it does not contain this device's
        // ID.
        val tourPass = TourPass(rxTourPass.filenaming.localFile())
        tourPass.read()
        if (!tourPass.containsDeviceID()) {
            throw IllegalArgumentException(Strings.get(R.string.transfer_deny_MissedIntourPass, LicenseInfo.deviceID))
        }
        val standzeitUrsachen = StandzeitUrsachen(rxStandzeitUrsachen.filenaming.localFile())
        standzeitUrsachen.read()
        val kriterien = Kriterien(rxKriterien.filenaming.localFile())
        kriterien.read()
        val mailTemplate = MailTemplate(rxMailTemplate.filenaming.localFile())
        mailTemplate.read()
        val importAK = ImportAK(rxImportAK!!.filenaming.localFile())
        importAK.read()
        val importPS = ImportPS(rxImportPS!!.filenaming.localFile())
        importPS.read()
        // Fueller builds its own db from the parsed files. Order matters here: ak is sorted before
        // ps is filled, ps is then sorted against ak, and Ablade and Tour follow.
        val fueller = Fueller(item, tourNr, importAK, importPS, standzeitUrsachen, kriterien)
        fueller.fuelleStandzeitUrsachen()
        fueller.fuelleKriterien()
        fueller.fuelleAk()
        fueller.db.ak.sort()
        fueller.fuellePs()
        fueller.db.ps.sort(fueller.db.ak)
        fueller.fuelleAblade()
        fueller.fuelleTour()
        // The update pass repeats until checkAll returns true. The shown code sets no iteration
        // limit.
        do {
            fueller.updatePs()
            fueller.updateAk()
            fueller.updateAblade()
        } while (!fueller.checkAll()) //repeat until all checks pass
        fueller.updateCurrentPvtTourID()
        // standzeitUrsachen and kriterien are replaced completely, while tour, entlade, ps and ak
        // records are appended to the existing sandbox data. Each table is written right after it
        // is changed.
        receiveData.sandbox.standzeitUrsachen.records.clear()
        receiveData.sandbox.standzeitUrsachen.records.addAll(fueller.db.standzeitUrsachen.records)
        receiveData.sandbox.standzeitUrsachen.write()
        receiveData.sandbox.kriterien.records.clear()
        receiveData.sandbox.kriterien.records.addAll(fueller.db.kriterien.records)
        receiveData.sandbox.kriterien.write()
        receiveData.sandbox.tour.records.addAll(fueller.db.tour.records)
        receiveData.sandbox.tour.write()
        receiveData.sandbox.entlade.records.addAll(fueller.db.entlade.records)
        receiveData.sandbox.entlade.write()
        receiveData.sandbox.ps.records.addAll(fueller.db.ps.records)
        receiveData.sandbox.ps.write()
        receiveData.sandbox.ak.records.addAll(fueller.db.ak.records)
        receiveData.sandbox.ak.write()
        // Copies the manual and its remote hash into the sandbox box, overwriting old copies. A
        // missing manual is skipped rather than failing.
        FileTools.copyToDirectory(
            rxUsermanual.filenaming.localFile(),
            receiveData.sandbox.box,
            overwrite = true,
            sourceMustExists = false
        )
        FileTools.copyToDirectory(
            rxUsermanual.filenaming.localFileHashFromRemote(),
            receiveData.sandbox.box,
            overwrite = true,
            sourceMustExists = false
        )
        // The mail template is copied with the default source check, unlike the optional manual.
        FileTools.copyToDirectory(
            rxMailTemplate.filenaming.localFile(),
            receiveData.sandbox.box,
            overwrite = true
        )
    }

    suspend fun actionSandboxCommit(item: TransferItem.Controller) {
        item.controller.status.value = Strings.get(R.string.transfer_state_sandbox_commit)
        App.log.add(LogModule.LoadTour, LogType.Default, Strings.get(R.string.transfer_state_sandbox_commit))
        // The sandbox is checked before commit. The record counts below are read from App.db after
        // the commit, so they report the committed data for this tour.
        receiveData.sandbox.checkForCommittment()
        receiveData.sandbox.commit()
        App.log.add(
            LogModule.LoadTour, LogType.Default, Strings.get(R.string.logReportTourRecords),
            listOf(App.db.entlade.countTour(tourNr).run {
                Strings.get(R.string.logReportUnloadingPoints, this)
            }, App.db.ak.countTour(tourNr).run { Strings.get(R.string.logReportOrderHeaders, this) }, App.db.ps.countTour(
                tourNr
            ).run {
                Strings.get(R.string.logReportPackages, this)
            })
        )
    }

    suspend fun actionUpdateConfig(item: TransferItem.Controller) {
        item.controller.status.value = Strings.get(R.string.transfer_state_import_updateConfig)
        App.log.add(
            LogModule.LoadTour,
            LogType.Default,
            Strings.get(R.string.transfer_state_import_updateConfig)
        )
        // Copies version and config into the sandbox box. The safe calls skip either file if the
        // receive step never assigned it.
        rxVersionFromRemote?.let { FileTools.copyToDirectory(it.filenaming.localFile(), receiveData.sandbox.box, overwrite = true) }
        rxConfigFromRemote?.let { FileTools.copyToDirectory(it.filenaming.localFile(), receiveData.sandbox.box, overwrite = true) }
        // When checkAndCommitConfig returns false, the step ends here without reloading the
        // config.
        if (!receiveData.sandbox.checkAndCommitConfig()) return
        val action = CatchedAction()
        // The reload needs the activity of the TransferFragment that owns the transfer UI.
        ReloadConfig.reload(
            action,
            item.controller.getUiWhenReady().owner.castToAnything<TransferFragment>().requireActivity()
        )
        // Waits for the reload result and reports it through the UI toast handler. The
        // confirmation sound plays only when no errors were recorded.
        action.suspendedResult(item.controller.getUiWhenReady().toastHandler)
        if (!action.hasErrors) {
            SoundPlayer.play(SoundPlayer.Sounds.Sound1, SoundPlayer.Sync.Full)
        }
    }

    suspend fun actionStateCleanup(item: TransferItem.Controller) {
        item.controller.status.value = Strings.get(R.string.transfer_state_cleanup)
        App.log.add(LogModule.LoadTour, LogType.Default, Strings.get(R.string.transfer_state_cleanup))
        // Only FileReceive commands have local files. Each one is moved to the done directory and
        // its local hash file is deleted, which is why the manual hash was copied into the sandbox
        // earlier.
        for (command in transferIO.commands) {
            when (command) {
                is TransferCommand.FileReceive -> {
                    command.filenaming.localMove(AppDirectories.transfer.done.directory.forced)
                    command.filenaming.localFileHashDelete()
                }
            }
        }
    }

    /**
     * Receives the outcome of the step chain and logs either the done report or the failure text.
     */
    private suspend fun actionResult(
        processor: TransferController, result: ResultData<String, String>
    ) {
        if (result.isSuccess()) {
            App.log.add(LogModule.LoadTour, LogType.InfoGood, Strings.get(R.string.logReportDone))
        } else {
            App.log.add(LogModule.LoadTour, LogType.InfoBad, Strings.get(R.string.logError, result.failure))
        }
    }
}
