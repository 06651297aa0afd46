/*
 * Stores the given string in a record's telefonVA, replacing its previous contents.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object TelefonVASetter : (ImportAK.Record, String) -> Unit {
    override fun invoke(r: ImportAK.Record, v: String) { r.telefonVA = v }
}
