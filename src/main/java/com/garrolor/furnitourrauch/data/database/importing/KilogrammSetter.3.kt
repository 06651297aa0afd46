/*
 * Writes the given BigDecimal into a record's kilogramm, changing that same record in place.
 */
package com.garrolor.furnitourrauch.data.database.importing

import java.math.BigDecimal

internal object KilogrammSetter : Function2<ImportAK.Record, BigDecimal, Unit> {
    override fun invoke(r: ImportAK.Record, v: BigDecimal) {
        r.kilogramm = v
    }
}
