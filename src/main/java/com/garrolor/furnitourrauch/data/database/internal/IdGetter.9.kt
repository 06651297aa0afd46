/*
 * Function object that returns an Entladestellen record's UUID id as stored.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.util.UUID

internal object IdGetter : (Entladestellen.Record) -> UUID {
    override fun invoke(r: Entladestellen.Record): UUID {
        return r.id
    }
}
