/*
 * Accepts a record and an Int value but changes nothing on the record.
 */
package com.garrolor.furnitourrauch.data.database.internal

private data object TabellenversionSetter : (Entladestellen.Record, Int) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: Int) {
    }
}
