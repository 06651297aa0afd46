/*
 * Assigns the given String to the Record's kommName2 property, changing that same Record in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Auftraege.Record

internal data object KommName2Setter : (Record, String) -> Unit {

	override fun invoke(r: Record, v: String) {
        r.kommName2 = v
    }
}
