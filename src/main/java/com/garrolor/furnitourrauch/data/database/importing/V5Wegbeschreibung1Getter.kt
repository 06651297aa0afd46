/*
 * Private function object that returns the wegbeschreibung1 string held by the given
 * ImportAK.Record.
 */
package com.garrolor.furnitourrauch.data.database.importing

private object V5Wegbeschreibung1Getter : (ImportAK.Record) -> String {
    override fun invoke(r: ImportAK.Record) = r.wegbeschreibung1
}
