/*
 * Stores a BigDecimal into kubikmeter of the given record in place.
 */
package com.garrolor.furnitourrauch.data.database.importing

import java.math.BigDecimal

internal object KubikmeterSetter : (ImportAK.Record, BigDecimal) -> Unit {
    override fun invoke(record: ImportAK.Record, value: BigDecimal) {
        // The previous value is simply overwritten, with no scale or rounding applied here.
        record.kubikmeter = value
    }
}
