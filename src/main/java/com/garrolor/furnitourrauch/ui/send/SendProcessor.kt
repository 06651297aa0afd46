/*
 * Sends a tour by handing TransferUI an ordered list of steps, along with actionResult, which logs
 * the final outcome. The steps share one SendData and one TransferIO built from the connection.
 * They run in this order: sandbox preset and begin, state validation, export determination and
 * creation, upload, mail sending, sandbox commit, signature cleanup and a final done state. Most
 * steps set the controller's status text and write a log line before passing the work to
 * SendActions. If mail sending fails, a warning dialog is shown, the code waits until it is
 * closed, and then it throws.
 */
package com.garrolor.furnitourrauch.ui.send

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.ResultData
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragmentBase
import com.garrolor.furnitourrauch.common.data.transfer.TransferController
import com.garrolor.furnitourrauch.common.data.transfer.TransferIO
import com.garrolor.furnitourrauch.common.data.transfer.TransferItem
import com.garrolor.furnitourrauch.common.data.transfer.TransferUI
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.connections.Connection
import com.garrolor.furnitourrauch.data.database.common.Actions
import com.garrolor.furnitourrauch.data.logfile.LogModule
import com.garrolor.furnitourrauch.data.logfile.LogType
import com.garrolor.furnitourrauch.data.logfile.Logfile
import com.garrolor.furnitourrauch.ui.common.ToastMessages

/**
 * Holds the connection used for the TransferIO and for export determination, the fragment passed
 * to mail sending, and the driver passed to step3ExportDetermine.
 */
class SendProcessor(
	val connection: Connection,
	val dataOwner: PlaneDataFragmentBase,
	val driver: String
) : TransferController.Processor {

	/**
	 * A single instance carries state from step to step, since the SendActions calls from preset
	 * through commit all receive it.
	 */
	val sendData = SendData()
	/**
	 * Used first by step4ExportCreate, then opened, used by step5ExportSend and closed inside
	 * actionTransfer.
	 */
	val transferIO = TransferIO(connection)

	override fun execute(controller: TransferController) {
		App.log.add(LogModule.SendTour, LogType.Default, Strings[R.string.logTransfer])

		// Steps run in this order by the transfer UI
		val stateMachine = listOf(
			TransferItem(this::actionStateExport, false),
			TransferItem(this::actionStateSandboxPreset, false),
			TransferItem(this::actionSandboxBegin),
			TransferItem(this::actionTransfer),
			TransferItem(this::actionSendMails),
			TransferItem(this::actionSandboxCommit),
			TransferItem(this::actionStateCleanup, false),
			TransferItem(this::actionStateDone, false),
		)

		TransferUI.execute(controller, stateMachine, this::actionResult)
	}

	suspend fun actionStateExport(track: TransferItem.Controller) {
		// Marks the controller as exporting; actionStateDone sets the direction back to None.
		track.controller.direction.value = TransferController.Direction.Export
	}

	suspend fun actionStateSandboxPreset(track: TransferItem.Controller) {
		SendActions.sandboxPreset(sendData)
	}

	suspend fun actionSandboxBegin(track: TransferItem.Controller) {
		track.controller.status.value = Strings[R.string.transfer_state_sandbox_begin]
		App.log.add(LogModule.SendTour, LogType.Default, Strings[R.string.transfer_state_sandbox_begin])

		track.controller.status.value = Strings[R.string.transfer_state_export_sandboxBegin]

		SendActions.step1SandboxBegin(sendData)
		SendActions.step2ValidateStates(sendData)
		SendActions.step3ExportDetermine(sendData, driver, connection)
		SendActions.step4ExportCreate(sendData, track, transferIO)
	}

	suspend fun actionTransfer(track: TransferItem.Controller) {
		track.controller.status.value = Strings[R.string.transfer_state_export_upload]
		App.log.add(LogModule.SendTour, LogType.Default, Strings[R.string.transfer_state_export_upload])
		transferIO.open(track)
		SendActions.step5ExportSend(sendData, track, transferIO)
		transferIO.close(track)
	}

	suspend fun actionSendMails(track: TransferItem.Controller) {
		track.controller.status.value = Strings[R.string.transfer_state_export_sendEmails]
		App.log.add(LogModule.SendTour, LogType.Default, Strings[R.string.transfer_state_export_sendEmails])

		val result = SendActions.step5SendMails(dataOwner, sendData)
		if (!result.success) {
			val message = Strings[R.string.send_mailSendFailed, result.errorMessage]
			// Waits until the controller's UI is available, because the dialog needs its toast
			// handler.
			val ui = track.controller.getUiWhenReady()
			// Show the warning and wait until the user closes it
			Execute.onMain { signal: Execute.Signal<Unit> ->
				ToastMessages.warningDialog(ui.toastHandler, message) { signal.done(Unit) }
			}
			// Thrown only after the dialog has been dismissed, so the step ends with an exception
			// carrying the same message instead of returning normally.
			throw IllegalArgumentException(message)
		}
	}

	suspend fun actionSandboxCommit(track: TransferItem.Controller) {
		track.controller.status.value = Strings[R.string.transfer_state_sandbox_commit]
		App.log.add(LogModule.SendTour, LogType.Default, Strings[R.string.transfer_state_sandbox_commit])
		SendActions.step6SandboxCommit(sendData)
	}

	suspend fun actionStateDone(track: TransferItem.Controller) {
		track.controller.status.value = Strings[R.string.transfer_state_done]
		track.controller.direction.value = TransferController.Direction.None
	}

	suspend fun actionStateCleanup(track: TransferItem.Controller) {
		track.controller.status.value = Strings[R.string.transfer_state_cleanup]
		App.log.add(LogModule.SendTour, LogType.Default, Strings[R.string.transfer_state_cleanup])
		// Runs after the sandbox commit, as listed in the step order.
		Actions.cleanupOldSignatures()
	}

	/**
	 * Callback passed to TransferUI.execute; on failure, the failure text is inserted into the
	 * logError string before logging.
	 */
	private suspend fun actionResult(controller: TransferController, result: ResultData<String, String>) {
		if (result.isSuccess) {
			App.log.add(LogModule.SendTour, LogType.InfoGood, Strings[R.string.logReportDone])
		} else {
			App.log.add(LogModule.SendTour, LogType.InfoBad, Strings[R.string.logError, result.failure])
		}
	}

}
