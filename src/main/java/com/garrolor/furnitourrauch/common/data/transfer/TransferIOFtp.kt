/*
 * Runs transfer commands against an FTP server through Apache Commons Net's FTPClient. Callers use
 * open, then execute, then close: open connects, logs in and sets mode and binary type, and
 * execute walks the command list on the IO dispatcher and hands each command to executeCommand.
 * The connected client lives in one shared DispoItem, whose disposal action logs out and
 * disconnects. Status text goes through updateState, and progress goes through a
 * CombinedProgressRange whose main part tracks the command index and whose sub part tracks the
 * bytes of a download. Failures throw IllegalArgumentException with a localized message.
 */
package com.garrolor.furnitourrauch.common.data.transfer

import android.util.Log

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.controls.progress.CombinedProgressRange
import com.garrolor.furnitourrauch.common.data.FileHash
import com.garrolor.furnitourrauch.data.Utf8FileConverter
import com.garrolor.furnitourrauch.common.data.WindowsCharset
import com.garrolor.furnitourrauch.common.data.bytes.BytesCv
import com.garrolor.furnitourrauch.common.data.transfer.TransferCommand.DirRoot
import com.garrolor.furnitourrauch.common.data.transfer.TransferCommand.DirSub
import com.garrolor.furnitourrauch.common.data.transfer.TransferCommand.DirSuper
import com.garrolor.furnitourrauch.common.data.transfer.TransferCommand.Executemode
import com.garrolor.furnitourrauch.common.data.transfer.TransferCommand.FileDelete
import com.garrolor.furnitourrauch.common.data.transfer.TransferCommand.FileMove
import com.garrolor.furnitourrauch.common.data.transfer.TransferCommand.FileMustExists
import com.garrolor.furnitourrauch.common.data.transfer.TransferCommand.FileReceive
import com.garrolor.furnitourrauch.common.data.transfer.TransferCommand.FileSend
import com.garrolor.furnitourrauch.common.data.transfer.TransferCommand.Interface
import com.garrolor.furnitourrauch.common.data.transfer.TransferCommand.ListFiles
import com.garrolor.furnitourrauch.common.dispos.DispoItem
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.extensions.isNull
import com.garrolor.furnitourrauch.common.extensions.truncate
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.logfile.LogModule
import com.garrolor.furnitourrauch.data.logfile.LogType

import java.io.FileInputStream
import java.io.FileOutputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.apache.commons.io.output.CountingOutputStream
import org.apache.commons.net.ftp.FTP
import org.apache.commons.net.ftp.FTPClient

class TransferIOFtp : TransferIOProtocol {

	/**
	 * Holds the client between open, execute and close; disconnectFtp is its disposal action.
	 */
	private val client = DispoItem<FTPClient>({ disconnectFtp(it) })


	/**
	 * Writes the same text to the app log and to the controller's visible status.
	 */
	private fun updateState(item: TransferItem.Controller, text: String) {
		App.log.add(LogModule.TransferIO, LogType.Transfer, text)
		item.controller.status.value = text
	}

	/**
	 * Does nothing unless a connected client exists, so calling it before any open has no effect.
	 */
	override suspend fun close(item: TransferItem.Controller, transferIO: TransferIO) {
		if (client.nullableValue?.isConnected == true) {
			updateState(item, Strings.get(R.string.transfer_state_connection_close))
			Execute.onDispatcher(Dispatchers.IO) {
				delay(100)
				client.dispose()
			}
		}
	}


	override suspend fun open(item: TransferItem.Controller, transferIO: TransferIO) {
		// Any earlier connection is closed first, so reopening replaces the client instead of
		// leaking it.
		this.close(item, transferIO)

		App.log.add(LogModule.TransferIO, LogType.Transfer, Strings.get(R.string.transfer_state_connection_open))
		Execute.onDispatcher(Dispatchers.IO) {
			client.setValue(FTPClient())
			try {
				delay(100)
				// Timeouts are in milliseconds; the default timeout is set before connect so it
				// applies to the socket being opened, while soTimeout is set after connect because
				// it acts on the connected socket.
				client.value.defaultTimeout = 10_000
				client.value.setDataTimeout(20_000)
				client.value.defaultTimeout = 20_000
				client.value.connect(transferIO.connection.ftp.host.value, transferIO.connection.ftp.port.value.toInt())
				client.value.soTimeout = 20_000

				delay(100)
				// A refused login throws here, and the catch below disposes the half-opened
				// client.
				if (!client.value.login(transferIO.connection.ftp.user.value, transferIO.connection.ftp.password.value))
					throw IllegalArgumentException(Strings.get(R.string.transfer_deny_connectionfailed_ftp))

				delay(100)
				// The connection setting chooses active or passive data connections.
				if (transferIO.connection.ftp.modeIsActive)
					client.value.enterLocalActiveMode()
				else
					client.value.enterLocalPassiveMode()

				delay(100)
				// Binary type keeps file bytes unchanged during transfer, with no line-ending
				// conversion.
				client.value.setFileType(FTP.BINARY_FILE_TYPE)

				delay(100)
			} catch (e: Throwable) {
				// Disconnects the partial connection before the error reaches the caller.
				client.dispose()
				throw e
			}
		}
	}

	override suspend fun execute(item: TransferItem.Controller, transferIO: TransferIO) {
		updateState(item, Strings.get(R.string.transfer_state_connection_execute))
		// execute needs a successful open first.
		if (client.nullableValue.isNull)
			throw IllegalArgumentException(Strings.get(R.string.transfer_deny_notopened))
		Execute.onDispatcher(Dispatchers.IO) {

			// This range is passed into every command so a download can report byte progress
			// within its command's share.
			val rangeCommand = CombinedProgressRange()
			for (index in transferIO.commands.indices) {
				val command = transferIO.commands[index]

				rangeCommand.main.setPos(index, transferIO.commands.size)
				rangeCommand.sub.set0()
				rangeCommand.updateCombined()

				// A separate range computes the start position of each command; with 4 commands,
				// index 2 sets main to 2 of 4 with sub at zero.
				CombinedProgressRange().also {
					it.main.setPos(index, transferIO.commands.size)
					it.sub.set0()
					it.updateCombined()
					item.progressRange.sub.setProgress(it.combined.progress)
				}
				item.updateProgress()

				delay(100)

				executeCommand(item, transferIO, client.value, rangeCommand, command)

			}
		}
	}


	/**
	 * Errors are only logged, so disposing the client never throws.
	 */
	private fun disconnectFtp(ftpClient: FTPClient) {
		try {
			if (ftpClient.isConnected) {
				ftpClient.logout()
				ftpClient.disconnect()
			}
		} catch (e: Exception) {
			Log.e(TransferIO.LOG_TAG, e.message)
		}
	}

	/**
	 * Runs one command on the given client; after a normal finish, the command's
	 * actionAfterSuccess is called.
	 */
	private suspend fun executeCommand(item: TransferItem.Controller, transferIO: TransferIO, ftpClient: FTPClient, rangeCommand: CombinedProgressRange, command: Interface) {
		when (command) {
			is DirRoot    -> {
				updateState(item, Strings.get(R.string.transfer_state_changeDir, "/"))
				if (!ftpClient.changeWorkingDirectory("/"))
					throw IllegalArgumentException(Strings.get(R.string.transfer_deny_ftp_changeDir_failed, "/"))
			}
			is DirSuper   -> {
				updateState(item, Strings.get(R.string.transfer_state_changeDir, "../"))
				if (!ftpClient.changeWorkingDirectory("../"))
					throw IllegalArgumentException(Strings.get(R.string.transfer_deny_ftp_changeDir_failed, "../"))
			}
			is DirSub     -> {
				updateState(item, Strings.get(R.string.transfer_state_changeDir, command.directory))
				if (!ftpClient.changeWorkingDirectory(command.directory))
					throw IllegalArgumentException(Strings.get(R.string.transfer_deny_ftp_changeDir_failed, command.directory))
			}
			is FileMustExists ->
				run {
					updateState(item, Strings.get(R.string.transfer_state_remoteFileMustExist, command.remoteFilename))
					// An empty listing means the file is missing; messageWhenMissed, when set,
					// replaces the default error text.
					val files = ftpClient.listFiles(command.remoteFilename)
					if (files.isEmpty())
						throw IllegalArgumentException(command.messageWhenMissed ?: Strings.get(R.string.transfer_deny_remoteFileMustExist_Error, command.remoteFilename))
				}
			is FileSend   ->
				run {
					updateState(item, Strings.get(R.string.transfer_state_sendFile, command.filenaming.remote))
					val localFile =
						if (command.convertToWindows) {
							// The UTF-8 local file is converted to the Windows charset into the
							// conversion file, and that copy is uploaded.
							Utf8FileConverter.convertUtf8FileToCharset(item.controller, command.filenaming.localFile(), command.filenaming.localConversionFile(), WindowsCharset.charset)
							command.filenaming.localConversionFile()
						} else command.filenaming.localFile()

					FileInputStream(localFile).use {
						if (!ftpClient.storeFile(command.filenaming.remote, it))
							throw IllegalArgumentException(Strings.get(R.string.transfer_deny_upload_Error, command.filenaming.remote))
					}
				}

			is FileReceive->
				run {
					updateState(item, Strings.get(R.string.transfer_state_receiveFile, command.filenaming.remote))
					// -1 means the listing did not return exactly one regular file.
					val remoteSize = ftpGetFileSize(ftpClient, command.filenaming.remote)
					if (remoteSize == -1L) {
						if (command.mustExists) throw IllegalArgumentException(command.messageWhenMissed
														?: Strings.get(R.string.transfer_deny_download_fileDoesntExists, command.filenaming.remote))
						else command.actionAfterSuccess?.invoke(command)
						// This return leaves executeCommand, so actionAfterSuccess is not called a
						// second time below.
						return
					}

					// Downloads by default; only WhenHashDiffers with a known local hash can skip
					// it.
					var downloadit = true
					when (command.executemode) {
						Executemode.WhenHashDiffers -> {
							val localHash = command.localHash
							if (localHash != null) {
								command.remoteHash = ftpGetHash(ftpClient, command.filenaming.remote)
								val localNotExists = !localHash.localExists
								// The hash is built from remote size and modification time, so a
								// changed remote file or a missing local file triggers a download.
								downloadit = (localHash.hash != command.remoteHash) || localNotExists

								// The remote hash is written locally whether or not a download
								// follows.
								val hashFile = command.filenaming.localFileHashFromRemote()
								hashFile.truncate()
								FileOutputStream(hashFile).use { out ->
									out.write(BytesCv.fromString(command.remoteHash))
								}
							}
						}
						else -> {}
					}
					if (downloadit) {
						// With conversion, the download goes to the conversion file first and is
						// converted to UTF-8 into the final local file afterwards.
						val localFile = if (command.convertToUtf8) command.filenaming.localConversionFile() else command.filenaming.localFile()
						FileOutputStream(localFile).use { outputStream ->
							// counts written bytes and reports the download progress
							object : CountingOutputStream(outputStream) {

								// Counts bytes written so far; for a 2000-byte file, after 500
								// bytes the sub range is at 500 of 2000.
								var position = 0L
								var oldPercent = 0

								override fun write(b: Int) {
									position += 1
									val currentPos = position
									// The progress update runs in a separately launched coroutine,
									// and the UI is refreshed only when the percentage changes,
									// not on every byte.
									CoroutineScope(Dispatchers.IO).launch {
										rangeCommand.sub.setPos(currentPos, remoteSize)
										if (oldPercent != rangeCommand.sub.percent) {
											oldPercent = rangeCommand.sub.percent
											rangeCommand.updateCombined()
											item.progressRange.sub.setProgress(rangeCommand.combined.progress)
											item.updateProgress()
											item.controller.status.value = Strings.get(R.string.transfer_state_receiveFile_withPercentage, command.filenaming.remote, transferIO.percentText(rangeCommand))
										}
									}
									// Cancellation is checked before each byte, so a cancel stops
									// the download partway.
									item.controller.throwWhenCancelled()
									super.write(b)
								}
							}.use { count ->
								if (!ftpClient.retrieveFile(command.filenaming.remote, count))
									throw IllegalArgumentException(Strings.get(R.string.transfer_deny_download_error, command.filenaming.remote))
								count.flush()
							}
						}
						// convertFileToUtf8 writes from the conversion file into the final local
						// file.
						if (command.convertToUtf8) {
							Utf8FileConverter.convertFileToUtf8(item.controller, command.filenaming.localConversionFile(), command.filenaming.localFile(), true)
						}
						// Set only after the download and any conversion have finished.
						command.downloaded = true
					}
				}
			is ListFiles  ->
				run {
					updateState(item, Strings.get(R.string.transfer_state_listFiles))
					// Clears old results so each listing replaces the previous one.
					command.files.clear()
					ftpClient.listFiles().forEach { command.files.add(it.name) }
				}

			is FileDelete ->
				run {
					updateState(item, Strings.get(R.string.transfer_state_deleteFile, command.remoteFilename))
					// A failed delete is recorded in the command rather than thrown.
					command.deleted = ftpClient.deleteFile(command.remoteFilename)
				}

			is FileMove   ->
				run {
					updateState(item, Strings.get(R.string.transfer_state_moveFile, command.from, command.to))
					// The move needs the source to be a single existing file; an existing target
					// is deleted first only when overwriteExisting is set, otherwise the move
					// fails.
					if (!ftpFileExists(ftpClient, command.from))
						throw IllegalArgumentException(Strings.get(R.string.transfer_deny_rename_Error, command.from))
					if (ftpFileExists(ftpClient, command.to))
						if (command.overwriteExisting) ftpClient.deleteFile(command.to)
						else throw IllegalArgumentException(Strings.get(R.string.transfer_deny_rename_Error, command.from))
					if (!ftpClient.rename(command.from, command.to))
						throw IllegalArgumentException(Strings.get(R.string.transfer_deny_rename_Error, command.from))

				}
			else          -> throw NotImplementedError()
		}
		// Runs only after the command has finished without throwing.
		command.actionAfterSuccess?.invoke(command)
	}

	/**
	 * True only when the listing returns exactly one entry and that entry is a file; a zero-byte
	 * file counts as existing.
	 */
	private fun ftpFileExists(ftp: FTPClient, filePath: String): Boolean {
		val files = ftp.listFiles(filePath)
		val size = if (files.size == 1 && files[0].isFile) files[0].size else -1L
		return size > -1L
	}

	private fun ftpGetFileSize(ftp: FTPClient, filePath: String): Long {
		val files = ftp.listFiles(filePath)
		return if (files.size == 1 && files[0].isFile) files[0].size else -1L
	}

	/**
	 * This hash is derived from size and modification time only, not from file content.
	 */
	private fun ftpGetHash(ftp: FTPClient, filePath: String): String {
		val size = ftpGetFileSize(ftp, filePath)
		val time = ftp.getModificationTime(filePath)
		return FileHash.bySizeAndModificationTime(size, time)
	}
}
