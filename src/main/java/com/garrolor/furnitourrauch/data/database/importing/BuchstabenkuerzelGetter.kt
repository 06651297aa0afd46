/*
 * Reads a record's buchstabenkuerzel string, usable wherever a one-argument function is expected.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object BuchstabenkuerzelGetter : Function1<ImportAK.Record, String> {
    override fun invoke(r: ImportAK.Record): String {
        return r.buchstabenkuerzel
    }
}
