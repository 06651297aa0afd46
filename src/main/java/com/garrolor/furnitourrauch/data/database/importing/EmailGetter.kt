/*
 * Function object that reads the email String from an ImportAK.Record.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object EmailGetter : (ImportAK.Record) -> String {
    override fun invoke(r: ImportAK.Record): String = r.email
}
