/*
 * Returns an Entladestellen record's sgnFilenameOnebit string as a getter function object.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object SgnFilenameOnebitGetter : (Entladestellen.Record) -> String {
    override fun invoke(r: Entladestellen.Record) = r.sgnFilenameOnebit
}
