/*
 * Returns an Entladestellen record's sgnFilenameColorized string as a getter function object.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object SgnFilenameColorizedGetter : (Entladestellen.Record) -> String {
    override fun invoke(r: Entladestellen.Record) = r.sgnFilenameColorized
}
