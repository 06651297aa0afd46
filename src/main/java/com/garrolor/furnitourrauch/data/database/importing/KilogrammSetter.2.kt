/*
 * Function object that assigns a BigDecimal to the record's kilogramm property and returns Unit.
 */
package com.garrolor.furnitourrauch.data.database.importing

import java.math.BigDecimal

internal object KilogrammSetter : (ImportAK.Record, BigDecimal) -> Unit {
    override fun invoke(r: ImportAK.Record, v: BigDecimal) = r.run { kilogramm = v }
}
