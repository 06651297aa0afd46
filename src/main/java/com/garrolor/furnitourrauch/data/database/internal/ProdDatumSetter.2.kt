/*
 * Function object that stores a threetenbp Instant into prodDatum of the given Auftraege.Record,
 * changing that record in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

import org.threeten.bp.Instant

internal object ProdDatumSetter : (Auftraege.Record, Instant) -> Unit {
    override fun invoke(record: Auftraege.Record, value: Instant) {
        record.prodDatum = value
    }
}
