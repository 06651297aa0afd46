/*
 * Function object that assigns a given BigDecimal to an ImportAK.Record's kilogramm property,
 * keeping its exact decimal value.
 */
package com.garrolor.furnitourrauch.data.database.importing

import java.math.BigDecimal

internal object KilogrammSetter : (ImportAK.Record, BigDecimal) -> Unit {
    override fun invoke(r: ImportAK.Record, v: BigDecimal) {
        r.kilogramm = v
    }
}
