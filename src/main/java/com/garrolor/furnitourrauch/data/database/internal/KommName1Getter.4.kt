/*
 * Returns the kommName1 string of a given Auftraege record as a function value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object KommName1Getter : (Auftraege.Record) -> String {
    override fun invoke(r: Auftraege.Record): String = r.kommName1
}
