/*
 * Function object returning an Entladestellen record's sgnFilenameColorized string as stored.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object SgnFilenameColorizedGetter : (Entladestellen.Record) -> String {
    override fun invoke(r: Entladestellen.Record): String {
        return r.sgnFilenameColorized
    }
}
