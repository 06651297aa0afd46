/*
 * Stores the given Int in a Record's versandzielNr property, replacing whatever value it held
 * before.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Auftraege.Record

private object VersandzielNrSetter : (Record, Int) -> Unit {
    override fun invoke(r: Record, i: Int) {
        r.versandzielNr = i
    }
}
