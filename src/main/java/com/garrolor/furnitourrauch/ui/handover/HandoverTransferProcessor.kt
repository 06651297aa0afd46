/*
 * Runs a handover export as an ordered list of steps handed to TransferUI. The steps mark the
 * direction as export, build a sandbox and queue commands into transferIO through HandoverActions,
 * upload through transferIO, and commit the sandbox. They then move sent files to the done
 * directory, delete the snapshots and show the handover ID in a dialog. handoverData and
 * transferIO are shared by all steps, so each later step relies on the earlier ones having filled
 * them. actionResult is passed as the result callback and logs success or failure.
 */
package com.garrolor.furnitourrauch.ui.handover

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.audio.soundplayer.SoundPlayer
import com.garrolor.furnitourrauch.common.data.ResultData
import com.garrolor.furnitourrauch.common.data.threaded.ThreadedStruct
import com.garrolor.furnitourrauch.common.data.transfer.TransferCommand
import com.garrolor.furnitourrauch.common.data.transfer.TransferController
import com.garrolor.furnitourrauch.common.data.transfer.TransferIO
import com.garrolor.furnitourrauch.common.data.transfer.TransferItem
import com.garrolor.furnitourrauch.common.data.transfer.TransferUI
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.appdirectories.AppDirectories
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.connections.Connection
import com.garrolor.furnitourrauch.data.logfile.LogModule
import com.garrolor.furnitourrauch.data.logfile.LogType
import com.garrolor.furnitourrauch.ui.common.ToastMessages
import java.math.BigDecimal
import java.util.UUID

class HandoverTransferProcessor(
    val connection: Connection,
    val entladeIds: List<UUID>,
) : TransferController.Processor {
    /**
     * Only actionSandboxCommit sets this, from handoverData after the commit, so handoverId keeps
     * its initial value until then.
     */
    private val mHandoverId: ThreadedStruct<String> = ThreadedStruct("")
    val handoverId: String get() = mHandoverId.actual

    /**
     * Step 4 fills this with commands, actionTransfer runs them, and actionStateCleanup walks the
     * same commands afterwards.
     */
    var transferIO: TransferIO = TransferIO(connection)
    val handoverData: HandoverData = HandoverData()

    override fun execute(controller: TransferController) {
        App.log.add(
            LogModule.Handover,
            LogType.Default,
            Strings.get(R.string.logTransfer),
        )
        // The list order matters: cleanup and the ID display read state that the sandbox and
        // commit steps produce.
        TransferUI.execute(
            controller, listOf(
                TransferItem(::actionStateExport, false),
                TransferItem(::actionSandboxBegin),
                TransferItem(::actionTransfer),
                TransferItem(::actionSandboxCommit),
                TransferItem(::actionStateCleanup, false),
                TransferItem(::actionDisplayHandoverID, false),
            ), ::actionResult
        )
    }

    suspend fun actionStateExport(item: TransferItem.Controller) {
        item.controller.direction.value = TransferController.Direction.Export
    }

    //phase 1: create sandbox
    suspend fun actionSandboxBegin(item: TransferItem.Controller) {
        item.controller.status.value = Strings.get(R.string.transfer_state_sandbox_begin)
        App.log.add(
            LogModule.Handover,
            LogType.Default,
            Strings.get(R.string.transfer_state_sandbox_begin)
        )
        // Clears the pending transfer directory before new handover data is initialised, split and
        // queued.
        AppDirectories.transfer.pending.directory.forced.deleteRecursively()
        // The HandoverActions steps run in their numbered order, and each builds on handoverData
        // from the one before. Step 4 registers the transfer commands on transferIO.
        HandoverActions.step1InitValues(handoverData, entladeIds)
        HandoverActions.step2SandboxBegin(handoverData)
        HandoverActions.step3SplitDatabase(handoverData, item)
        HandoverActions.step4AddTransferCommands(handoverData, item, transferIO)
    }

    //phase 2: transfer
    suspend fun actionTransfer(item: TransferItem.Controller) {
        item.controller.status.value = Strings.get(R.string.transfer_state_export_upload)
        App.log.add(
            LogModule.Handover,
            LogType.Default,
            Strings.get(R.string.transfer_state_export_upload)
        )

        // The open, execute and close calls must stay in this order on the same transferIO that
        // step 4 filled.
        transferIO.open(item)
        transferIO.execute(item)
        transferIO.close(item)
    }

    //phase 3: commit sandbox
    suspend fun actionSandboxCommit(item: TransferItem.Controller) {
        item.controller.status.value = Strings.get(R.string.transfer_state_sandbox_commit)
        App.log.add(
            LogModule.Handover,
            LogType.Default,
            Strings.get(R.string.transfer_state_sandbox_commit)
        )

        // The commit runs only after the upload step, and the database is then reported and
        // reloaded.
        HandoverActions.step5SandboxCommit(handoverData)

        HandoverActions.step6reportAndReloadDatabase(item)

        // Copying the ID after the commit and reload lets the display step and actionResult show
        // it.
        mHandoverId.actual = handoverData.handoverId
    }

    suspend fun actionStateCleanup(item: TransferItem.Controller) {
        item.controller.status.value = Strings.get(R.string.transfer_state_cleanup)
        App.log.add(
            LogModule.Handover,
            LogType.Default,
            Strings.get(R.string.transfer_state_cleanup)
        )

        // Only FileSend commands have local files to move, so other command types are skipped.
        for (i in transferIO.commands) {
            if (i is TransferCommand.FileSend) {
                i.filenaming.localMove(AppDirectories.transfer.done.directory.forced)
            }
        }

        //cleanup snapshots
        handoverData.dbHandover.deleteAllFiles()
        // The handover and new database snapshots are deleted after the sent files have been
        // moved.
        handoverData.dbNew.deleteAllFiles()
    }

    suspend fun actionDisplayHandoverID(item: TransferItem.Controller) {
        // Sets progress to one, the full value, before the final message is shown.
        item.controller.progress.value = BigDecimal.ONE
        val s = Strings.get(R.string.handover_dialogHandoverID, handoverId)
        item.controller.status.value = s
        // Waits until the UI is available, then shows the dialog on the main thread. The signal is
        // completed from the dialog's callback.
        val ui = item.controller.getUiWhenReady()
        Execute.onMain { signal: Execute.Signal<Unit> ->
            ToastMessages.dialog(
                ui.toastHandler, SoundPlayer.Sounds.Good, ToastMessages.DialogStyle.Info, s
            ) {
                signal.done(Unit)
            }
        }

    }

    /**
     * On success, the status text is replaced with the handover ID message. On failure,
     * result.failure is written to the log.
     */
    private suspend fun actionResult(controller: TransferController, result: ResultData<String, String>) {
        if (result.isSuccess) {
            controller.status.value = Strings.get(R.string.handover_dialogHandoverID, handoverId)
            App.log.add(
                LogModule.Handover,
                LogType.InfoGood,
                Strings.get(R.string.logReportDone)
            )
        } else {
            App.log.add(
                LogModule.Handover,
                LogType.InfoBad,
                Strings.get(R.string.logError, result.failure)
            )
        }
    }
}
