/*
 * Private function object that overwrites a record's ab with the supplied string.
 */
package com.garrolor.furnitourrauch.data.database.importing

private object V6AbSetter : (ImportAK.Record, String) -> Unit {
    override fun invoke(r: ImportAK.Record, v: String) {
        r.ab = v
    }
}
