/*
 * Reads nameAbladestelle from an ImportAK.Record as a nullable String, packaged as a function
 * object.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object NameAbladestelleGetter : (ImportAK.Record) -> String? {
    override fun invoke(record: ImportAK.Record) = record.nameAbladestelle
}
