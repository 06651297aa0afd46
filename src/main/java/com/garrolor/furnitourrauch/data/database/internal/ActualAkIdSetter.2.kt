/*
 * Function object storing a non-null UUID into a record's actualAkID, though the getter allows
 * null.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.util.UUID

private object ActualAkIdSetter : (Entladestellen.Record, UUID) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: UUID) {
        r.actualAkID = v
    }
}
