/*
 * Runs a takeover as an ordered list of transfer steps handed to TransferUI.execute, with
 * actionResult receiving the outcome. The steps set the direction to Import, clear the pending
 * transfer directory and prepare a sandbox with queued commands, run those commands through
 * TransferIO, read the handover, then commit the sandbox and report cleanup. takeoverData and
 * transferIO are shared by all steps: earlier steps fill them and later ones read them.
 */
package com.garrolor.furnitourrauch.ui.takeover

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.ResultData
import com.garrolor.furnitourrauch.common.data.transfer.TransferController
import com.garrolor.furnitourrauch.common.data.transfer.TransferIO
import com.garrolor.furnitourrauch.common.data.transfer.TransferItem
import com.garrolor.furnitourrauch.common.data.transfer.TransferUI
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.appdirectories.AppDirectories
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.connections.Connection
import com.garrolor.furnitourrauch.data.logfile.LogModule
import com.garrolor.furnitourrauch.data.logfile.LogType
import com.garrolor.furnitourrauch.data.logfile.Logfile

/**
 * handoverId is used only by step1InitValues; the fields below are per instance, so each takeover
 * run needs a fresh processor.
 */
class TakeoverTransferProcessor(val connection: Connection, val handoverId: String): TransferController.Processor {
    var transferIO = TransferIO(connection)
    val takeoverData = TakeoverData()

    override fun execute(controller: TransferController) {
        App.log.add(LogModule.Takeover, LogType.Default, Strings.get(R.string.logTransfer))
        // The list order follows the data dependencies: sandbox setup queues commands on
        // transferIO, actionTransfer runs them, and the commit step reads what the transfer
        // delivered.
        TransferUI.execute(controller, listOf(
            TransferItem(::actionStateExport, false),
            TransferItem(::actionSandboxBegin),
            TransferItem(::actionTransfer),
            TransferItem(::actionSandboxCommit),
            TransferItem(::actionStateCleanup, false)
        ), ::actionResult)
    }

    suspend fun actionStateExport(item: TransferItem.Controller) {
        item.controller.direction.value = TransferController.Direction.Import
    }

    suspend fun actionSandboxBegin(item: TransferItem.Controller) {
        item.controller.status.value = Strings.get(R.string.transfer_state_sandbox_begin)
        App.log.add(LogModule.Takeover, LogType.Default, Strings.get(R.string.transfer_state_sandbox_begin))

        //Cleanup Directories
        AppDirectories.transfer.pending.directory.forced.deleteRecursively()

        // Step 3 needs the values from steps 1 and 2 and queues its commands onto transferIO for
        // actionTransfer.
        TakeoverActions.step1InitValues(takeoverData, handoverId)
        TakeoverActions.step2SandboxBegin(takeoverData)
        TakeoverActions.step3AddTransferCommands(takeoverData, transferIO)
    }

    suspend fun actionTransfer(item: TransferItem.Controller) {
        item.controller.status.value = Strings.get(R.string.transfer_state_export_upload)
        App.log.add(LogModule.Takeover, LogType.Default, Strings.get(R.string.transfer_state_export_upload))
        // open, execute and close must run in this order on the same transferIO built from the
        // connection.
        transferIO.open(item)
        transferIO.execute(item)
        transferIO.close(item)
    }

    suspend fun actionSandboxCommit(item: TransferItem.Controller) {
        item.controller.status.value = Strings.get(R.string.transfer_state_sandbox_commit)
        App.log.add(LogModule.Takeover, LogType.Default, Strings.get(R.string.transfer_state_sandbox_commit))

        // The handover is read from the transferred data and cleaned up before the sandbox is
        // committed, so the commit is the final step.
        TakeoverActions.step4ReadHandover(takeoverData, item)
        TakeoverActions.step5Cleanup(takeoverData, item)
        TakeoverActions.step6SandboxCommit(takeoverData)
    }

    suspend fun actionStateDone(item: TransferItem.Controller){
        item.controller.status.value = Strings.get(R.string.transfer_state_done)
        item.controller.direction.value = TransferController.Direction.None
    }

    suspend fun actionStateCleanup(item: TransferItem.Controller) {
        item.controller.status.value = Strings.get(R.string.transfer_state_cleanup)
        App.log.add(LogModule.Takeover, LogType.Default, Strings.get(R.string.transfer_state_cleanup))
    }

    private suspend fun actionResult(controller: TransferController, result: ResultData<String, String>) {
        if(result.isSuccess) {
            App.log.add(LogModule.Takeover, LogType.InfoGood, Strings.get(R.string.logReportDone))

        } else {
            // The failure text from the result is inserted into the logError string.
            App.log.add(LogModule.Takeover, LogType.InfoBad, Strings.get(R.string.logError, result.failure))
        }
    }
}
