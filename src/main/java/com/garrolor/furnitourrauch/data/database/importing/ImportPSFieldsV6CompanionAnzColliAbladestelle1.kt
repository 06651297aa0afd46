/*
 * Reads the anzColliAbladestelle String of an ImportPS.Record, for use as a getter function.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal data object ImportPSFieldsV6CompanionAnzColliAbladestelle1 : (ImportPS.Record) -> String {
    override fun invoke(r: ImportPS.Record) = r.anzColliAbladestelle
}
