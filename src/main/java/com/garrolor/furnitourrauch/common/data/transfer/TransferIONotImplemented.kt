/*
 * Fallback protocol for unsupported connection types. Open, execute and close each throw
 * IllegalArgumentException with the localized protocol-not-supported message, so a transfer on
 * such a connection fails at its first call into TransferIO.
 */
package com.garrolor.furnitourrauch.common.data.transfer

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Strings

class TransferIONotImplemented: TransferIOProtocol {
    override suspend fun open(item: TransferItem.Controller, transferIO: TransferIO) {
        throw IllegalArgumentException(Strings.get(R.string.validator_throw_protocolNotSupported))
    }

    override suspend fun execute(item: TransferItem.Controller, transferIO: TransferIO) {
        throw IllegalArgumentException(Strings.get(R.string.validator_throw_protocolNotSupported))
    }

    override suspend fun close(item: TransferItem.Controller, transferIO: TransferIO) {
        throw IllegalArgumentException(Strings.get(R.string.validator_throw_protocolNotSupported))
    }
}
