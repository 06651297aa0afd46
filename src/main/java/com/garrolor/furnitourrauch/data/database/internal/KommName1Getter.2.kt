/*
 * Function object that reads the kommName1 String from an Auftraege.Record.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object KommName1Getter : (Auftraege.Record) -> String{
    override fun invoke(record: Auftraege.Record) = record.kommName1
}
