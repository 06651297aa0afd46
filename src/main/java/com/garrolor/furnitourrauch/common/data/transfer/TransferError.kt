/*
 * Pairs an error ID with a function that builds display text for a TransferCommand; the text
 * constructor ignores the command.
 */
package com.garrolor.furnitourrauch.common.data.transfer

class TransferError {
    enum class ID {
        RemoteDoesNotExists
    }
    val id: ID
    val display: (item: TransferCommand) -> String
    constructor(id: ID, text: String) { this.id = id; display = {text} }
    constructor(id: ID, display: (item: TransferCommand) -> String) { this.id = id; this.display = display }
}
