/*
 * Writes the given string into the kommName2 property of the passed record.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object KommName2Setter : (Auftraege.Record, String) -> Unit {
    override fun invoke(r: Auftraege.Record, v: String) {
        r.kommName2 = v
    }
}
