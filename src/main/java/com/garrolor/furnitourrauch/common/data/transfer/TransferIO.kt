/*
 * Routes open, execute and close for one connection to a protocol handler chosen by the
 * connection's type: FTP, SFTP, or a handler that throws for any other type. The handler is picked
 * again on every call, so a change to connection.type between calls switches protocol. Handlers
 * receive this object, so they can reach connection and commands.
 */
package com.garrolor.furnitourrauch.common.data.transfer

import com.garrolor.furnitourrauch.common.controls.progress.CombinedProgressRange
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.connections.Connection

class TransferIO(connection: Connection) {
    companion object {
        val LOG_TAG: String = TransferIO::class.java.simpleName
    }

    val connection: Connection = connection
    val commands = mutableListOf<TransferCommand.Interface>()

    private val mIoFtp = TransferIOFtp()
    private val mIoSFtp = TransferIOSftp()
    private val mIoNotImplemented = TransferIONotImplemented()
    private val mIoCurrent: TransferIOProtocol get() = when(connection.type.value) {
        Connection.Type.FTP -> mIoFtp
        Connection.Type.SFTP -> mIoSFtp
        else -> mIoNotImplemented
    }

    suspend fun open(item: TransferItem.Controller) {
        mIoCurrent.open(item, this)
    }

    suspend fun execute(item: TransferItem.Controller) {
        mIoCurrent.execute(item, this)
    }

    suspend fun close(item: TransferItem.Controller) {
        mIoCurrent.close(item, this)
    }

    /**
     * Returns an empty string when no range is given; otherwise returns the combined percent
     * followed by a percent sign, so a percent of 42 gives "42%".
     */
    fun percentText(rangeCommand: CombinedProgressRange?=null) =
            if (rangeCommand == null) "" else "${rangeCommand.combined.percent}%"
}
