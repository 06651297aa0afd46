/*
 * Writes a string into the anschlag property of an ImportPS.Record, replacing its previous value.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object AnschlagSetter : (ImportPS.Record, String) -> Unit {
    override fun invoke(r: ImportPS.Record, v: String)  {
        r.anschlag = v

    }
}
