/*
 * Writes a String into an Entladestellen record's sgnFilenameOnebit field as a setter function.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object SgnFilenameOnebitSetter : (Entladestellen.Record, String) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: String) {
        r.sgnFilenameOnebit = v
    }
}
