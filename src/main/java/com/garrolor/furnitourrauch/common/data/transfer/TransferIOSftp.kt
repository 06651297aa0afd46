/*
 * Runs a list of transfer commands against an SFTP server through the SFtpByJsch wrapper,
 * reporting status and progress on a TransferItem controller. The session, channel and command
 * wrapper are kept in three shared holders: open fills them in that order, execute needs them
 * connected, and close disconnects the channel before the session. During open, an unknown host
 * key is shown to the user in a Yes/No warning dialog, and the connection goes ahead only on Yes.
 * Execute runs the commands one by one, and the first failing command throws, which ends the whole
 * run.
 */
package com.garrolor.furnitourrauch.common.data.transfer

import android.util.Log
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.controls.progress.CombinedProgressRange
import com.garrolor.furnitourrauch.common.data.NullableValue
import com.garrolor.furnitourrauch.data.Utf8FileConverter
import com.garrolor.furnitourrauch.common.data.WindowsCharset
import com.garrolor.furnitourrauch.common.data.bytes.BytesCv
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.extensions.getMessage
import com.garrolor.furnitourrauch.common.extensions.isNull
import com.garrolor.furnitourrauch.common.extensions.truncate
import com.garrolor.furnitourrauch.common.sftp.HostsFile
import com.garrolor.furnitourrauch.common.sftp.SFtpByJsch
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.logfile.LogModule
import com.garrolor.furnitourrauch.data.logfile.LogType
import com.garrolor.furnitourrauch.ui.common.DialogButton
import com.garrolor.furnitourrauch.ui.common.ToastMessages
import com.jcraft.jsch.ChannelSftp
import com.jcraft.jsch.Session
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

class TransferIOSftp: TransferIOProtocol {
	companion object {
		val LOG_TAG = "TransferIOSftp"
	}

	/**
	 * Set by open and read by execute and isConnected; close sets the session and channel back to
	 * null, while commands is only replaced by the next open that gets a channel.
	 */
	private val session = NullableValue<Session?>(null)
	private val channel = NullableValue<ChannelSftp?>(null)
	private val commands = NullableValue<SFtpByJsch.Commands?>(null)

	/**
	 * Each status text goes to both the app transfer log and the item's visible status, so the log
	 * records every step the user saw.
	 */
	private fun updateState(item: TransferItem.Controller, text: String) {
		App.log.add(LogModule.TransferIO, LogType.Transfer, text)
		item.controller.status.value = text
	}

	/**
	 * Both the channel and the session must exist and report connected; if either is missing or
	 * dropped, the connection counts as not open.
	 */
	private fun isConnected(): Boolean {
		val channel = channel.nullable ?: return false
		if(!channel.isConnected) return false
		val session = session.nullable ?: return false
		return session.isConnected
	}

	/**
	 * The channel and the session are released in separate try blocks, so an error on the channel
	 * still lets the session be disconnected. If disconnect throws, the reference is not cleared
	 * and the error is only logged.
	 */
	override suspend fun close(item: TransferItem.Controller, transferIO: TransferIO) {
		Execute.onDispatcher(Dispatchers.IO) {
			try {
				channel.nullable?.let {
					if (it.isConnected) {
						updateState(item, Strings.get(R.string.transfer_state_connection_close))
						it.disconnect()
					}
					channel.nullable = null
				}
			} catch(ex: Exception) {
				Log.e(TransferIO.LOG_TAG, ex.getMessage())
			}
			try {
				session.nullable?.let {
					if (it.isConnected) it.disconnect()
					session.nullable = null
				}
			} catch(ex: Exception) {
				Log.e(TransferIO.LOG_TAG, ex.getMessage())
			}
		}
	}

	override suspend fun open(item: TransferItem.Controller, transferIO: TransferIO) {
		// Any earlier connection is released first, so calling open twice replaces the connection
		// instead of leaving the old one open.
		close(item, transferIO)
		App.log.add(LogModule.TransferIO, LogType.Transfer, Strings.get(R.string.transfer_state_connection_open))
		Execute.onDispatcher(Dispatchers.IO) {
			// Connect to server:
			session.nullable = SFtpByJsch.connectSession(
				SFtpByJsch.Settings(
					SFtpByJsch.Settings.Hostsfile(SFtpByJsch.Settings.Hostsfile.Verify.AllowUnknown, SFtpByJsch.Settings.defaultHostsFile()),
					transferIO.connection.sftp.host.value,
					transferIO.connection.sftp.port.value,
					transferIO.connection.sftp.user.value,
					transferIO.connection.sftp.password.value
				),
				object: SFtpByJsch.UnknownHostHandler {
					// Suspends until the user answers: it waits for the item's UI, then shows the
					// dialog on the main thread and returns its answer. Yes gives true, and every
					// other button gives false.
					override suspend fun acceptUnknown(unknownHost: SFtpByJsch.UnknownHost?, hostRecord: HostsFile.Record): Boolean {
						val message = buildMessage(hostRecord, unknownHost)
						val ui = item.controller.getUiWhenReady()

						fun dialog(sig: Execute.Signal<Boolean>) {
							ToastMessages.warningDialog(ui.toastHandler, message, listOf(DialogButton.Yes, DialogButton.No)) {
								when(it) {
									DialogButton.Yes -> sig.done(true)
									else             -> sig.done(false)
								}
							}
						}

						// The dialog callback finishes the signal, and onMain returns that Boolean
						// to the suspended caller.
						return Execute.onMain<Boolean> {
							dialog(it)
						}
					}

					// The host and key always appear in the message, and the fingerprint line is
					// added only when unknownHost is not null. The items are joined through the
					// combined question resource.
					private fun buildMessage(record: HostsFile.Record, host: SFtpByJsch.UnknownHost?): String {
						val items = mutableListOf<SFtpByJsch.UnknownHost.MessageBuilder.Item>()
						items.add(SFtpByJsch.UnknownHost.MessageBuilder.Item(Strings.get(R.string.transfer_unknownhostconn_build_itemname_host), record.host))
						if(host != null) {
							items.add(SFtpByJsch.UnknownHost.MessageBuilder.Item(Strings.get(R.string.transfer_unknownhostconn_build_itemname_fingerprintOfKey_common), host.fingerprintOfKey))
						}
						items.add(SFtpByJsch.UnknownHost.MessageBuilder.Item(Strings.get(R.string.transfer_unknownhostconn_build_itemname_key), record.key))
						return SFtpByJsch.UnknownHost.MessageBuilder.combine(R.string.transfer_unknownhostconn_ask_combined, items)
					}
				}
			)

			// Channel only when session is not null:
			session.nullable?.let {
				// A null session means the connect failed, so no channel is created and the
				// failure check below fires.
				channel.nullable = SFtpByJsch.connectChannel(it)
				channel.nullable?.connect()
			}

			// Commands only when channel is not null:
			channel.nullable?.let {
				// The command wrapper logs to Logcat at debug level only, not to the app transfer
				// log.
				commands.nullable = SFtpByJsch.Commands(it, object : SFtpByJsch.LogListenerInterface {
					override fun add(message: String) {
						Log.d(LOG_TAG, message)
					}
				})
			}

			// Fail when no channel could be opened
			if(isNull(channel.nullable)) {
				// Covers a failed session and a failed channel alike: the status is updated and
				// partial resources are released before the exception reaches the caller.
				updateState(item, Strings.get(R.string.transfer_deny_connectionfailed_sftp))
				close(item, transferIO)
				throw IllegalArgumentException(Strings.get(R.string.transfer_deny_connectionfailed_sftp))
			}
		}
	}

	override suspend fun execute(item: TransferItem.Controller, transferIO: TransferIO) {
		updateState(item, Strings.get(R.string.transfer_state_connection_execute))
		// Checked before switching to IO, so an unopened connection fails at once with the
		// not-opened message.
		if(!isConnected()) throw IllegalArgumentException(Strings.get(R.string.transfer_deny_notopened))

		// On IO:
		Execute.onDispatcher(Dispatchers.IO) {
			// The main part holds the command index among all commands, and the sub part holds
			// progress within the current command. For example, with 4 commands and i = 1, main is
			// at 1 of 4 and sub is reset to 0, so the combined value marks the start of the second
			// command.
			val rangeMain = CombinedProgressRange()
			for(i in (0 until transferIO.commands.size)) {

				val command = transferIO.commands[i]

				// Main progress: position of the current command within all commands
				rangeMain.main.setPos(i, transferIO.commands.size)
				rangeMain.sub.set0()
				rangeMain.updateCombined()

				// Progress shown at the start of the current command
				val rangeStart = CombinedProgressRange()
				rangeStart.main.setPos(i, transferIO.commands.size)
				rangeStart.sub.set0()
				rangeStart.updateCombined()

				item.progressRange.sub.progress = (rangeStart.combined.progress)
				item.updateProgress()

				delay(100)

				// run
				executeCommand(item, transferIO, commands.required, rangeMain, command)
			}
		}
	}

	/**
	 * Picks the action by command type. Every failure throws, mostly as IllegalArgumentException,
	 * which stops the loop in execute; actionAfterSuccess runs only when the action returns
	 * normally. An unhandled command type throws NotImplementedError.
	 */
	private suspend fun executeCommand(item: TransferItem.Controller, transferIO: TransferIO, commands: SFtpByJsch.Commands, rangeCommand: CombinedProgressRange, command: TransferCommand.Interface) {
		when(command) {
			is TransferCommand.DirRoot           -> {
				updateState(item, Strings.get(R.string.transfer_state_changeDir, "/"))
				commands.changeDirRoot()
			}

			is TransferCommand.DirSuper          -> {
				updateState(item, Strings.get(R.string.transfer_state_changeDir, "../"))
				commands.changeDirSuper()
			}

			is TransferCommand.DirSub            -> {
				updateState(item, Strings.get(R.string.transfer_state_changeDir, command.directory))
				commands.changeDirSub(command.directory)
			}

			is TransferCommand.FileMustExists        -> {
				updateState(item, Strings.get(R.string.transfer_state_remoteFileMustExist, command.remoteFilename))
				// A missing remote file stops the transfer with the command's message, as over FTP.
				if(!commands.fileExists(command.remoteFilename))
					throw IllegalArgumentException(command.messageWhenMissed ?: Strings.get(R.string.transfer_deny_remoteFileMustExist_Error, command.remoteFilename))
			}

			is TransferCommand.FileReceive       -> {
				updateState(item, Strings.get(R.string.transfer_state_receiveFile, command.filenaming.remote))
				// A missing remote file is an error only when mustExists is set; otherwise the
				// download is skipped, downloaded is left unchanged, and actionAfterSuccess still
				// runs.
				if(!commands.fileExists(command.filenaming.remote)) {
					if(command.mustExists)
						throw IllegalArgumentException(command.messageWhenMissed ?: Strings.get(R.string.transfer_deny_download_fileDoesntExists, command.filenaming.remote))
				} else {
					var requiresDownload = true

					when(command.executemode) {
						// Applies only when localHash is set; without it, requiresDownload stays
						// true. For example, a local hash that differs from the remote one, or a
						// missing local file, triggers the download, while equal hashes on an
						// existing file skip it.
						TransferCommand.Executemode.WhenHashDiffers -> {
							command.localHash?.let {
								val remoteFileInfo = commands.fileInfo(command.filenaming.remote)
								if(remoteFileInfo == null) {
									App.log.add(LogModule.TransferIO, LogType.InfoBad, "Command \"fileExists\" was successful, but \"fileInfo\" was not.")
									throw IllegalArgumentException(command.messageWhenMissed ?: Strings.get(R.string.transfer_deny_download_fileDoesntExists, command.filenaming.remote))
								}
								command.remoteHash = remoteFileInfo.hash
								requiresDownload = (!it.localExists) or (it.hash != command.remoteHash)
								val localHashFile = command.filenaming.localFileHashFromRemote()
								// The remote hash is written to the hash file whether or not the
								// download follows, replacing any earlier content.
								localHashFile.truncate()
								FileOutputStream(localHashFile).use {
									it.write(BytesCv.fromString(command.remoteHash))
								}
							}
						}

						else                                        -> {} // Execute always
					}


					if(requiresDownload) {
						val localFile = command.filenaming.localFile()
						// With UTF-8 conversion, the download goes to the conversion file, which
						// is then converted into the real local file below.
						val localFileForDownload = if(command.convertToUtf8) command.filenaming.localConversionFile() else localFile
						val status = commands.downloadFile(
							localFileForDownload,
							command.filenaming.remote,
							object: SFtpByJsch.DownloadListenerInterface {
								// Starting at -1 makes the first update always go through. Later
								// updates refresh the UI only when the whole-number percent
								// changes, so many ticks at the same percent cause one refresh.
								var oldPercent: Int = -1
								fun updateText() {
									val newPercent = rangeCommand.sub.percent
									if(oldPercent == newPercent) return
									oldPercent = newPercent

									rangeCommand.updateCombined()
									item.progressRange.sub.progress = rangeCommand.combined.progress
									item.updateProgress()
									item.controller.status.value = Strings.get(R.string.transfer_state_receiveFile_withPercentage, command.filenaming.remote, transferIO.percentText(rangeCommand))
								}

								// The sub range is set to 0..size of the file, so tick positions
								// in bytes map onto it directly.
								override fun start(localFilename: String, remoteFilename: String, size: Long) {
									rangeCommand.sub.setPos(0, size)
									updateText()
								}

								// Cancellation is checked after every tick and is passed to the
								// transfer through cancelAction.
								override fun tick(transfered: Long, cancelAction: SFtpByJsch.CancelAction) {
									rangeCommand.sub.position = (transfered.toBigDecimal())
									updateText()
									if(item.controller.cancelled.value) {
										cancelAction.cancel()
									}
								}

								override fun done() {
									// Moves the sub range to its end so the bar shows the file as
									// complete.
									rangeCommand.sub.position = (rangeCommand.sub.lastPosition)
									updateText()
								}
							}
						)
						if(!status) {
							// A cancelled run throws the cancellation first, so the user sees it
							// instead of the generic download error.
							item.controller.throwWhenCancelled()
							throw IllegalArgumentException(Strings.get(R.string.transfer_deny_download_error, command.filenaming.remote))
						}

						if(command.convertToUtf8) {
							Utf8FileConverter.convertFileToUtf8(item.controller, command.filenaming.localConversionFile(), command.filenaming.localFile(), true)
						}
						// Set only after the download and any conversion have both finished.
						command.downloaded = true
					}
				}
			}

			is TransferCommand.ListFiles -> {
				updateState(item, Strings.get(R.string.transfer_state_listFiles))
				// Cleared first so the list holds only this run's listing.
				command.files.clear()
				commands.listFiles().forEach {
					command.files.add(it)
				}
			}

			is TransferCommand.FileDelete -> {
				updateState(item, Strings.get(R.string.transfer_state_deleteFile, command.remoteFilename))
				// A failed delete is recorded in deleted and does not stop the transfer.
				command.deleted = commands.tryDeleteFile(command.remoteFilename)
			}

			is TransferCommand.FileMove -> {
				updateState(item, Strings.get(R.string.transfer_state_moveFile, command.from, command.to))
				// The source must exist. An existing target makes the move fail unless
				// overwriteExisting is set, in which case the target is deleted before the rename.
				// Every failure here uses the same message, naming the source file.
				if(!commands.fileExists(command.from)) throw IllegalArgumentException(Strings.get(R.string.transfer_deny_rename_Error, command.from))

				if(commands.fileExists(command.to)) {
					if(!command.overwriteExisting) throw IllegalArgumentException(Strings.get(R.string.transfer_deny_rename_Error, command.from))
					if(!commands.tryDeleteFile(command.to)) throw IllegalArgumentException(Strings.get(R.string.transfer_deny_rename_Error, command.from))
				}
				if(!commands.renameFile(command.from, command.to)) throw IllegalArgumentException(Strings.get(R.string.transfer_deny_rename_Error, command.from))
			}

			is TransferCommand.FileSend -> {
				updateState(item, Strings.get(R.string.transfer_state_sendFile, command.filenaming.remote))

				// With Windows conversion, the local UTF-8 file is first rewritten in the Windows
				// charset into the conversion file, and that file is the one uploaded.
				val localFileForSending = when {
					command.convertToWindows -> {
						Utf8FileConverter.convertUtf8FileToCharset(item.controller, command.filenaming.localFile(), command.filenaming.localConversionFile(), WindowsCharset.charset)
						command.filenaming.localConversionFile()
					}
					else                     -> command.filenaming.localFile()
				}

				val status = commands.uploadFile(localFileForSending, command.filenaming.remote, object: SFtpByJsch.UploadListenerInterface {
					var oldPercent: Int = -1
					fun updateText() {
						val newPercent = rangeCommand.sub.percent
						if(oldPercent == newPercent) return
						oldPercent = newPercent

						rangeCommand.updateCombined()
						item.progressRange.sub.progress = rangeCommand.combined.progress
						item.updateProgress()
						item.controller.status.value = Strings.get(R.string.transfer_state_sendFile_withpercentage, command.filenaming.remote, transferIO.percentText(rangeCommand))
					}

					override fun start(localFilename: String, remoteFilename: String, size: Long) {
						rangeCommand.sub.setPos(0, size)
						updateText()
					}

					override fun tick(transfered: Long, cancelAction: SFtpByJsch.CancelAction) {
						rangeCommand.sub.position = (transfered.toBigDecimal())
						updateText()
						if(item.controller.cancelled.value) {
							cancelAction.cancel()
						}
					}

					override fun done() {
						rangeCommand.sub.position = (rangeCommand.sub.lastPosition)
						updateText()
					}
				})
				if(!status) {
					// As with downloads, cancellation takes priority over the upload error
					// message.
					item.controller.throwWhenCancelled()
					throw IllegalArgumentException(Strings.get(R.string.transfer_deny_upload_Error, command.filenaming.remote))
				}
			}

			else                                 -> throw NotImplementedError()
		}
		// Runs only after the command succeeded and receives the command itself, so it can read
		// result fields such as downloaded, deleted or files.
		command.actionAfterSuccess?.invoke(command)
	}


}
