/*
 * Reads a Record's versandzielName2 property and returns it as a String.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Auftraege.Record

private object VersandzielName2Getter : (Record) -> String {
    override fun invoke(r: Record) = r.versandzielName2
}
