/*
 * Returns a record's kommName1 string; it is private, so only this file can reach it.
 */
package com.garrolor.furnitourrauch.data.database.internal

private data object KommName1Getter : (Auftraege.Record) -> String {
    override fun invoke(record: Auftraege.Record) = record.kommName1
}
