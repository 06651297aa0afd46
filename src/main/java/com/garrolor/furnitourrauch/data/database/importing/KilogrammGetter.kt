/*
 * Function object that reads the kilogramm BigDecimal from an ImportAK.Record.
 */
package com.garrolor.furnitourrauch.data.database.importing

import java.math.BigDecimal

internal object KilogrammGetter : (ImportAK.Record) -> BigDecimal {
    override fun invoke(r: ImportAK.Record): BigDecimal = r.kilogramm
}
