/*
 * Reads a record's kubikmeter volume as a BigDecimal and is visible only inside this file.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.math.BigDecimal

private data object KubikmeterGetter : (Auftraege.Record) -> BigDecimal {
    override fun invoke(record: Auftraege.Record): BigDecimal = record.kubikmeter
}
