/*
 * Contract for one transfer protocol: open, execute and close a step, each given the TransferIO
 * that owns the connection.
 */
package com.garrolor.furnitourrauch.common.data.transfer

interface TransferIOProtocol {
    suspend fun open(item: TransferItem.Controller, transferIO: TransferIO)
    suspend fun execute(item: TransferItem.Controller, transferIO: TransferIO)
    suspend fun close(item: TransferItem.Controller, transferIO: TransferIO)
}
