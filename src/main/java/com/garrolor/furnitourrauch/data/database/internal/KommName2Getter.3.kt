/*
 * Returns the String held in the given Record's kommName2 property, read directly.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Auftraege.Record

internal data object KommName2Getter : (Record) -> String {
    override fun invoke(r: Record) = r.kommName2
}
