/*
 * Reads the anschlag string from an ImportPS.Record as a plain function value.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object AnschlagGetter : (ImportPS.Record) -> String {
    override fun invoke(r: ImportPS.Record): String  = r.anschlag
}
