/*
 * Function object storing the given string into a record's sgnFilenameColorized, changing that
 * record.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object SgnFilenameColorizedSetter : (Entladestellen.Record, String) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: String) {
        r.sgnFilenameColorized = v
    }
}
