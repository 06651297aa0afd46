/*
 * Downloads two configuration files over a remote connection, installs them as the app's local
 * config and then reloads the settings screen. execute gives TransferUI three steps, which run in
 * list order: mark the direction as import, download, then check and install. The download step
 * saves its receive commands in rxFromRemote and rxDevice. The install step reads those fields to
 * find the downloaded copies, so it has to run after the download.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.exchangesettings.transfer

import androidx.fragment.app.Fragment

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.FileTools
import com.garrolor.furnitourrauch.common.data.ResultData
import com.garrolor.furnitourrauch.common.data.transfer.TransferCommand.DirRoot
import com.garrolor.furnitourrauch.common.data.transfer.TransferCommand.DirSub
import com.garrolor.furnitourrauch.common.data.transfer.TransferCommand.FileReceive
import com.garrolor.furnitourrauch.common.data.transfer.TransferController
import com.garrolor.furnitourrauch.common.data.transfer.TransferController.Direction
import com.garrolor.furnitourrauch.common.data.transfer.TransferController.Processor
import com.garrolor.furnitourrauch.common.data.transfer.TransferIO
import com.garrolor.furnitourrauch.common.data.transfer.TransferItem
import com.garrolor.furnitourrauch.common.data.transfer.TransferUI
import com.garrolor.furnitourrauch.common.extensions.castToAnything
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.config.files.configjson.ConfigJson
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.connections.Connection
import com.garrolor.furnitourrauch.data.config.files.devicejson.DeviceJson
import com.garrolor.furnitourrauch.data.logfile.LogModule
import com.garrolor.furnitourrauch.data.logfile.LogType
import com.garrolor.furnitourrauch.ui.settings.admin.exchangesettings.ExchangeTools

import java.io.File

class ImportProcessor(val connection: Connection) : Processor {
	var transferIO = TransferIO(connection)

	/**
	 * actionTransfer sets these fields. While a field is still null, actionUpdateConfig neither
	 * parses nor copies that file.
	 */
	var rxFromRemote: FileReceive? = null
	var rxDevice: FileReceive? = null

	override fun execute(controller: TransferController) {
		App.log.add(
			LogModule.ImportSettings, LogType.Default, Strings.get(
				R.string.logTransfer
			)
		)

		// The order matters because actionUpdateConfig uses the files and fields that
		// actionTransfer produces. actionResult gets the outcome but does nothing with it.
		TransferUI.execute(
			controller, listOf(
				TransferItem(::actionStateImport, false),
				TransferItem(::actionTransfer),
				TransferItem(::actionUpdateConfig),
			),

			::actionResult
		)
	}

	private suspend fun actionResult(
		controller: TransferController,
		it: ResultData<String, String>
	) {
	}

	suspend fun actionStateImport(item: TransferItem.Controller) {
		item.controller.direction.value = Direction.Import
	}

	suspend fun actionTransfer(item: TransferItem.Controller) {
		item.controller.status.value =
			Strings.get(R.string.transfer_state_import_download)
		App.log.add(
			LogModule.ImportSettings, LogType.Default, Strings.get(
				R.string.transfer_state_import_download
			)
		)
		val remoteDirs = App.config.fromRemote.root.remoteDirs
		// Commands run in the order they are added: change to the root directory, enter the apps
		// subdirectory, then fetch both files from there.
		transferIO.commands.add(DirRoot())
		transferIO.commands.add(DirSub(remoteDirs.apps.value))
		// Each local file name matches the file name of the config target it will later be copied
		// over.
		val rxFromRemote = FileReceive(filenameLocal = App.config.fromRemote.file.name, convertToUtf8 = true, mustExists = true)
		transferIO.commands.add(rxFromRemote)
		this.rxFromRemote = rxFromRemote
		val rxDevice = FileReceive(filenameLocal = App.config.device.file.name, convertToUtf8 = true, mustExists = true)
		transferIO.commands.add(rxDevice)
		this.rxDevice = rxDevice
		// open, execute and close run in this order on one TransferIO, so the queued commands run
		// between opening and closing it.
		transferIO.open(item)
		transferIO.execute(item)
		transferIO.close(item)
	}

	suspend fun actionUpdateConfig(item: TransferItem.Controller) {
		item.controller.status.value =
			Strings.get(R.string.transfer_state_import_updateConfig)
		// Both received files go through their readers before either one is copied over the live
		// config files.
		readTest(rxFromRemote) {
			ConfigJson(it).read()
		}
		readTest(rxDevice) {
			DeviceJson(it).read()
		}
		// Copies each received file over its local target; a null receive command
		// leaves that target untouched.
		move(rxFromRemote, App.config.fromRemote.file)
		move(rxDevice, App.config.device.file)
		// Waits for the UI, then reloads the config on the main thread, using the fragment and
		// toast handler from that UI.
		with(item.controller.getUiWhenReady()) {
			val fragment = owner.castToAnything<Fragment>()
			Execute.onMain {
				ExchangeTools.reloadConfig(fragment, toastHandler)
			}
		}
	}

	// Parses a received file, if present, before it replaces the local config
	private fun readTest(rx: FileReceive?, read: (File) -> Unit) {
		// Nothing is read when rx is null or its local file does not exist.
		rx?.filenaming?.localFile()?.also {
			if (it.exists()) read(it)
		}
	}

	private fun move(rx: FileReceive?, toFile: File) {
		if (rx != null) {
			FileTools.copyToFile(
				rx.filenaming.localFile(), toFile, overwrite = true
			)
		}
	}

	/**
	 * Sets the done status text and resets the direction to None. It is not one of the steps that
	 * execute queues.
	 */
	suspend fun actionStateDone(item: TransferItem.Controller) {
		item.controller.status.value = Strings.get(R.string.transfer_state_done)
		item.controller.direction.value = Direction.None
	}
}
