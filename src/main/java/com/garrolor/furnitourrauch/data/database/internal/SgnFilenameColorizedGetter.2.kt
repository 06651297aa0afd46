/*
 * Returns the sgnFilenameColorized string of an Entladestellen record as a function value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object SgnFilenameColorizedGetter : (Entladestellen.Record) -> String {
    override fun invoke(r: Entladestellen.Record): String = r.sgnFilenameColorized
}
