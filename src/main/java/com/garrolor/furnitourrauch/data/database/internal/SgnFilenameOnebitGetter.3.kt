/*
 * Function object returning an Entladestellen record's sgnFilenameOnebit string as stored.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object SgnFilenameOnebitGetter : (Entladestellen.Record) -> String {
    override fun invoke(r: Entladestellen.Record): String {
        return r.sgnFilenameOnebit
    }
}
