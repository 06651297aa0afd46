/*
 * Writes the given string into the kommName1 property of the passed record.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object KommName1Setter : (Auftraege.Record, String) -> Unit {
    override fun invoke(r: Auftraege.Record, v: String) {
        r.kommName1 = v
    }
}
