/*
 * Private function object that returns the anzahlGescannterAbgeladenerColli string held by the
 * given ImportAK.Record.
 */
package com.garrolor.furnitourrauch.data.database.importing

private object V6AnzahlGescannterAbgeladenerColliGetter : (ImportAK.Record) -> String {
    override fun invoke(r: ImportAK.Record) = r.anzahlGescannterAbgeladenerColli
}
