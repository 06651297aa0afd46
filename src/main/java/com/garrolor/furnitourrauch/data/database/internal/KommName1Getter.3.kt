/*
 * Returns the String held in the given Record's kommName1 property, read directly.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Auftraege.Record

internal data object KommName1Getter : (Record) -> String {
    override fun invoke(r: Record) = r.kommName1
}
