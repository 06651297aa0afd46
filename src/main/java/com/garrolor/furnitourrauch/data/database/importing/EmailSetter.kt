/*
 * Function object that assigns a given String to an ImportAK.Record's email property.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object EmailSetter : (ImportAK.Record, String) -> Unit {
    override fun invoke(r: ImportAK.Record, v: String) {
        r.email = v
    }
}
