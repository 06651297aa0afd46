/*
 * Reads the UUID id of an Entladestellen record.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.util.UUID

private object IdGetter : (Entladestellen.Record) -> UUID {
    override fun invoke(r: Entladestellen.Record) = r.id
}
