/*
 * Function object that stores a String into the record's email property.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object EmailSetter : (ImportAK.Record, String) -> Unit {
    override fun invoke(r: ImportAK.Record, v: String) = r.run { email = v }
}
