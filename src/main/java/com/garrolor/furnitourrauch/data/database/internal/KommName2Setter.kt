/*
 * Sets a record's kommName2 to the given string, changing the record in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

private data object KommName2Setter : (Auftraege.Record, String) -> Unit {
    override fun invoke(record: Auftraege.Record, value: String) { record.kommName2 = value }
}
