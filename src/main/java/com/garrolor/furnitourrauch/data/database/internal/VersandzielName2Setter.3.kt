/*
 * Writes a string into a record's versandzielName2 field through a file-private function object.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object VersandzielName2Setter : (Auftraege.Record, String) -> Unit {
    override fun invoke(r: Auftraege.Record, v: String) {
        r.versandzielName2 = v
    }
}
