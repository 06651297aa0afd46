/*
 * Function object that reads the prodDatum threetenbp Instant from an Auftraege.Record.
 */
package com.garrolor.furnitourrauch.data.database.internal

import org.threeten.bp.Instant

internal object ProdDatumGetter : (Auftraege.Record) -> Instant{
    override fun invoke(record: Auftraege.Record) = record.prodDatum
}
