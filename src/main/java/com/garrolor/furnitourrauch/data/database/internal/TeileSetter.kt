/*
 * Stores the given Int in a Record's teile property, replacing its earlier value.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Auftraege.Record

private object TeileSetter : (Record, Int) -> Unit {
    override fun invoke(r: Record, i: Int) {
        r.teile = i
    }
}
