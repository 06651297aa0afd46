/*
 * Stores the given String in a Record's versandzielName1 property, replacing its earlier value.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Auftraege.Record

private object VersandzielName1Setter : (Record, String) -> Unit {
    override fun invoke(r: Record, v: String) {
        r.versandzielName1 = v
    }
}
