/*
 * Function object storing the given string into a record's sgnFilenameOnebit, changing that
 * record.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object SgnFilenameOnebitSetter : (Entladestellen.Record, String) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: String) {
        r.sgnFilenameOnebit = v
    }
}
