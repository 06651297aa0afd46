/*
 * Returns the email string held by an import record.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object EmailGetter : Function1<ImportAK.Record, String> {
    override fun invoke(r: ImportAK.Record): String {
        return r.email
    }
}
