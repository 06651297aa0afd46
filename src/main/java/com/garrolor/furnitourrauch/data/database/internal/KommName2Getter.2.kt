/*
 * Function object that reads the kommName2 String from an Auftraege.Record.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object KommName2Getter : (Auftraege.Record) -> String{
    override fun invoke(record: Auftraege.Record) = record.kommName2
}
