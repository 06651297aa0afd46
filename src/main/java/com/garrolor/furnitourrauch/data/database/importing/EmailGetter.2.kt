/*
 * Function object that returns the email String held by an ImportAK record.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object EmailGetter : (ImportAK.Record) -> String {
    override fun invoke(r: ImportAK.Record) = r.email
}
