/*
 * Stores the given string in a record's telefonKD, replacing its previous contents.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object TelefonKDSetter : (ImportAK.Record, String) -> Unit {
    override fun invoke(r: ImportAK.Record, v: String) { r.telefonKD = v }
}
