/*
 * Overwrites an import record's email with the given string.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object EmailSetter : Function2<ImportAK.Record, String, Unit> {
    override fun invoke(r: ImportAK.Record, v: String) {
        r.email = v
    }
}
