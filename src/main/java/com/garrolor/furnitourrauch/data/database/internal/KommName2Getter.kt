/*
 * Returns a record's kommName2 string and, like the other getters, is private to its file.
 */
package com.garrolor.furnitourrauch.data.database.internal

private data object KommName2Getter : (Auftraege.Record) -> String {
    override fun invoke(record: Auftraege.Record) = record.kommName2
}
