/*
 * Writes the given UUID into the record's id property, replacing whatever id it held before.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.util.UUID

internal object EntladestellenCeIdSetter : (Entladestellen.Record, UUID) -> Unit {
    override operator fun invoke(receiver: Entladestellen.Record, p1: UUID) {
        receiver.id = p1
    }
}
