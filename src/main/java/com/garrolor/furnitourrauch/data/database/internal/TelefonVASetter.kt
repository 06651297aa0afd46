/*
 * Stores the given String in a Record's telefonVA property, replacing its earlier value.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Auftraege.Record

private object TelefonVASetter : (Record, String) -> Unit {
    override fun invoke(r: Record, v: String) {
        r.telefonVA = v
    }
}
