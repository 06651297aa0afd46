/*
 * Private function object that overwrites a record's anzColliAbladestelle with the supplied string
 * value.
 */
package com.garrolor.furnitourrauch.data.database.importing

private object V6AnzColliAbladestelleSetter : (ImportAK.Record, String) -> Unit {
    override fun invoke(r: ImportAK.Record, v: String) {
        r.anzColliAbladestelle = v
    }
}
