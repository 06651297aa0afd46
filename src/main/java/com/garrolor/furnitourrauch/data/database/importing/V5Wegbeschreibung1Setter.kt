/*
 * Private function object that overwrites a record's wegbeschreibung1 with the supplied string
 * value.
 */
package com.garrolor.furnitourrauch.data.database.importing

private object V5Wegbeschreibung1Setter : (ImportAK.Record, String) -> Unit {
    override fun invoke(r: ImportAK.Record, v: String) {
        r.wegbeschreibung1 = v
    }
}
