package com.garrolor.furnitourrauch.data.database.internal

/**
 * The value is never stored on the record, so reading it back cannot return what was written.
 */
private object TabellenversionSetter : (Entladestellen.Record, Int) -> Unit {
    // Writes to this field are ignored.
    override fun invoke(r: Entladestellen.Record, v: Int) {
    }
}
