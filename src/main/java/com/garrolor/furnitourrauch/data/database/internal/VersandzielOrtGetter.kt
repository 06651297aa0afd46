/*
 * Reads a Record's versandzielOrt property and returns it as a String.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Auftraege.Record

private object VersandzielOrtGetter : (Record) -> String {
    override fun invoke(r: Record) = r.versandzielOrt
}
