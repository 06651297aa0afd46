/*
 * Private function object that overwrites a record's anzColliDerLfdNLadeliste with the supplied
 * string value.
 */
package com.garrolor.furnitourrauch.data.database.importing

private object V6AnzColliDerLfdNLadelisteSetter : (ImportAK.Record, String) -> Unit {
    override fun invoke(r: ImportAK.Record, v: String) {
        r.anzColliDerLfdNLadeliste = v
    }
}
