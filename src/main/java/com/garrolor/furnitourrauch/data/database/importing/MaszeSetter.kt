/*
 * Writes a string into the masze property of an ImportPS.Record, replacing its previous value.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object MaszeSetter : (ImportPS.Record, String) -> Unit {
    override fun invoke(r: ImportPS.Record, v: String)  {
        r.masze = v

    }
}
