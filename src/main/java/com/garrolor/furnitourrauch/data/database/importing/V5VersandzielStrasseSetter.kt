/*
 * Private function object that overwrites a record's versandzielStrasse with the supplied string
 * value.
 */
package com.garrolor.furnitourrauch.data.database.importing

private object V5VersandzielStrasseSetter : (ImportAK.Record, String) -> Unit {
    override fun invoke(r: ImportAK.Record, v: String) {
        r.versandzielStrasse = v
    }
}
