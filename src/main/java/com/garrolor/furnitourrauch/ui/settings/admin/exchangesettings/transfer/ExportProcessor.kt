/*
 * Exports the configuration over a connection. execute logs the start, then gives TransferUI two
 * TransferItems to run. The first sets the controller direction to Export. The second queues
 * upload commands on the processor's TransferIO and runs them. The result callback is empty, so
 * nothing is done with the outcome.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.exchangesettings.transfer

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.ResultData
import com.garrolor.furnitourrauch.common.data.transfer.TransferCommand
import com.garrolor.furnitourrauch.common.data.transfer.TransferController
import com.garrolor.furnitourrauch.common.data.transfer.TransferIO
import com.garrolor.furnitourrauch.common.data.transfer.TransferItem
import com.garrolor.furnitourrauch.common.data.transfer.TransferUI
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.connections.Connection
import com.garrolor.furnitourrauch.data.logfile.LogModule
import com.garrolor.furnitourrauch.data.logfile.LogType
import com.garrolor.furnitourrauch.ui.settings.admin.exchangesettings.ExchangeTools

	class ExportProcessor(val connection: Connection):TransferController.Processor
	{
		// Built once from the connection; actionTransfer adds its commands to this instance.
		var transferIO = TransferIO(connection)
		override fun execute(controller:TransferController)
		{
			App.log.add(LogModule.ExportSettings, LogType.Default,Strings.get(R.string.logTransfer))
			// The first item passes false to TransferItem's second parameter, while the second
			// item uses its default.
			TransferUI.execute(controller, listOf(TransferItem(::actionStateExport,false),
			                                      TransferItem(::actionTransfer)),
			                   this::actionResult)
		}

		suspend fun actionStateExport(item: TransferItem.Controller)
		{
			item.controller.direction.value = TransferController.Direction.Export
		}
		suspend fun actionTransfer(item: TransferItem.Controller)
		{
			item.controller.status.value = Strings.get(R.string.transfer_state_export_upload)
			App.log.add(LogModule.ExportSettings, LogType.Default,Strings.get(R.string.transfer_state_export_upload))
			// The version file built here is uploaded as the third file.
			val version = ExchangeTools.createVersionJson()

			//queue the upload commands
			val remoteDirs = App.config.fromRemote.root.remoteDirs
			// Commands are queued in this order: the remote root directory, the apps subdirectory,
			// then the remote config, device config and version files. Each FileSend uses the
			// file's parent folder, its name twice, and true. Here, parentFile!! throws if a file
			// has no parent.
			with(transferIO.commands)
			{
				add(TransferCommand.DirRoot())
				add(TransferCommand.DirSub(remoteDirs.apps.value))
				with(App.config.fromRemote.file)
				{
					add(TransferCommand.FileSend(parentFile!!,name,name,true))
				}
				with(App.config.device.file)
				{
					add(TransferCommand.FileSend(parentFile!!,name,name,true))
				}
				with(version.file)
				{
					add(TransferCommand.FileSend(parentFile!!,name,name,true))
				}
			}
			// The queued commands run between open and close, using the same item.
			transferIO.open(item)
			transferIO.execute(item)
			transferIO.close(item)
		}

		// The result is ignored.
		private suspend fun actionResult(controller:TransferController,result:ResultData<String,String>)
		{
		}


	}
