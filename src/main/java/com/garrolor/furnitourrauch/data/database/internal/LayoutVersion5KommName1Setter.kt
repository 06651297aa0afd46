/*
 * Writes the given String into the record's kommName1, replacing the value it held before.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Auftraege.Record

internal object LayoutVersion5KommName1Setter : (Record, String) -> Unit {
    override fun invoke(r: Record, v: String) { r.kommName1 = v }
}
