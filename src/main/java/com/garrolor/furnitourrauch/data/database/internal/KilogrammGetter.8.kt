/*
 * Function object that returns a record's kilogramm BigDecimal, for code expecting a (Record) ->
 * BigDecimal.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.math.BigDecimal

internal object KilogrammGetter : (Entladestellen.Record) -> BigDecimal {
    override fun invoke(r: Entladestellen.Record): BigDecimal {
        return r.kilogramm
    }
}
