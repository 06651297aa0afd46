/*
 * Records an upload plan next to the TransferIO command queue so the same steps can be replayed
 * later. Each add method appends both an UpItem and its matching TransferCommand, and uploads are
 * sent under the remote name plus UPLOAD_EXTENSION. executeRenaming then walks the recorded items
 * in order, re-issuing the directory changes and moving each temporary file to its final name. It
 * therefore needs the item list filled by the add calls first.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.transfer.TransferCommand
import com.garrolor.furnitourrauch.common.data.transfer.TransferIO
import java.io.File

data class UpItem(
    val command: Command,
    val value: String = "",
) {
    enum class Command {
        DirRoot,
        DirSub,
        Upload,
    }

    companion object {
        val UPLOAD_EXTENSION = ".on_upload"

        /**
         * Replaying the directory commands in recorded order makes each FileMove run in the folder
         * where its file was sent, e.g. DirRoot, DirSub("a"), Upload("x") moves a/x.on_upload to
         * a/x.
         */
        suspend fun executeRenaming(transferIO: TransferIO, items: List<UpItem>) {
            for (item in items) {
                when (item.command) {
                    Command.DirRoot -> transferIO.commands.add(TransferCommand.DirRoot())
                    Command.DirSub -> transferIO.commands.add(TransferCommand.DirSub(item.value))
                    Command.Upload -> transferIO.commands.add(
                        TransferCommand.FileMove(
                            "${item.value}$UPLOAD_EXTENSION",
                            item.value,
                            true,
                        )
                    )
                }
            }
        }

        suspend fun addDirRoot(
            items: MutableList<UpItem>,
            transferIO: TransferIO,
        ) {
            items.add(UpItem(Command.DirRoot))
            transferIO.commands.add(TransferCommand.DirRoot())
        }


        suspend fun addChangeDir(
            items: MutableList<UpItem>,
            transferIO: TransferIO,
            foldername: String,
        ) {
            items.add(UpItem(Command.DirSub, foldername))
            transferIO.commands.add(TransferCommand.DirSub(foldername))
        }

        suspend fun addUpload(
            items: MutableList<UpItem>,
            transferIO: TransferIO,
            file: File,
            remoteName: String,
            asWindowsCharset: Boolean,
        ): TransferCommand.FileSend {
            // file.parentFile!! throws when the file has no parent path, such as File("a.txt").
            items.add(UpItem(Command.Upload, remoteName))
            val command =
                TransferCommand.FileSend(
                    file.parentFile!!, file.name,
                    "${remoteName}$UPLOAD_EXTENSION",
                    asWindowsCharset
                )
            transferIO.commands.add(command)
            return command
        }
    }
}
