/*
 * Reads the kommName2 text from a record for the version 5 layout of Auftraege.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Auftraege.Record

internal object LayoutVersion5KommName2Getter : (Record) -> String {
    override fun invoke(r: Record): String = r.kommName2
}
