/*
 * Returns the record's prodDatum as a threeten Instant?, so the result may be null.
 */
package com.garrolor.furnitourrauch.data.database.internal

import org.threeten.bp.Instant

internal object ProdDatumGetter : Function1<Auftraege.Record, Instant?> {

    override fun invoke(r: Auftraege.Record): Instant? = r.prodDatum

}
