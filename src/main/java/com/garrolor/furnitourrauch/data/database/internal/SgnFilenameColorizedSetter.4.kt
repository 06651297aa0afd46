/*
 * Writes a String into an Entladestellen record's sgnFilenameColorized field as a setter function.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object SgnFilenameColorizedSetter : (Entladestellen.Record, String) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: String) {
        r.sgnFilenameColorized = v
    }
}
