/*
 * Stores the given string into a record's buchstabenkuerzel, mutating the passed record directly.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object BuchstabenkuerzelSetter : Function2<ImportAK.Record, String, Unit> {
    override fun invoke(r: ImportAK.Record, v: String) {
        r.buchstabenkuerzel = v
    }
}
