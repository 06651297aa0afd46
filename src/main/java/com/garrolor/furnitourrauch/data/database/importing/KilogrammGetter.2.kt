/*
 * Function object that returns the record's kilogramm BigDecimal as it is stored.
 */
package com.garrolor.furnitourrauch.data.database.importing

import java.math.BigDecimal

internal object KilogrammGetter : (ImportAK.Record) -> BigDecimal {
    override fun invoke(r: ImportAK.Record): BigDecimal = r.kilogramm
}
