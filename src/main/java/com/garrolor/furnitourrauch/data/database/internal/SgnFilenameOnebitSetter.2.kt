/*
 * Stores the given string into the record's sgnFilenameOnebit field, changing that record in
 * place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object SgnFilenameOnebitSetter : (Entladestellen.Record, String) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: String) {
        r.sgnFilenameOnebit = v
    }
}
