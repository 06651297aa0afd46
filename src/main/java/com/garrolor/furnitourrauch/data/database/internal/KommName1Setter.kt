/*
 * Overwrites a record's kommName1 with the given string, in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

private data object KommName1Setter : (Auftraege.Record, String) -> Unit {
    override fun invoke(record: Auftraege.Record, value: String) { record.kommName1 = value }
}
