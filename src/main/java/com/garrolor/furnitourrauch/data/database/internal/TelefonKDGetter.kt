/*
 * Reads a Record's telefonKD property and returns it as a String.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Auftraege.Record

private object AuftraegeTelefonKDGetter : (Record) -> String {
    override fun invoke(r: Record) = r.telefonKD
}
