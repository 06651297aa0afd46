/*
 * Stores the given string into the record's sgnFilenameColorized field, changing that record in
 * place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object SgnFilenameColorizedSetter : (Entladestellen.Record, String) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: String) {
        r.sgnFilenameColorized = v
    }
}
