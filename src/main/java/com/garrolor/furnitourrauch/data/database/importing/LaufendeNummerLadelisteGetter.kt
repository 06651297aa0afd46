/*
 * Reads laufendeNummerLadeliste from an ImportAK.Record as a nullable String function object.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object LaufendeNummerLadelisteGetter : (ImportAK.Record) -> String? {
    override fun invoke(record: ImportAK.Record) = record.laufendeNummerLadeliste
}
