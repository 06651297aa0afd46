/*
 * Private function object that overwrites a record's anzahlGescannterAbgeladenerColli field with
 * the supplied string value.
 */
package com.garrolor.furnitourrauch.data.database.importing

private object V6AnzahlGescannterAbgeladenerColliSetter : (ImportAK.Record, String) -> Unit {
    override fun invoke(r: ImportAK.Record, v: String) {
        r.anzahlGescannterAbgeladenerColli = v
    }
}
