/*
 * Reads a Record's versandzielNr property and returns it as an Int.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Auftraege.Record

private object VersandzielNrGetter : (Record) -> Int {
    override fun invoke(r: Record) = r.versandzielNr
}
