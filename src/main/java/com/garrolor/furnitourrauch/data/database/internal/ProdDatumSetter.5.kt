/*
 * Stores a non-null threeten Instant into the record's prodDatum, changing the passed record in
 * place.
 */
package com.garrolor.furnitourrauch.data.database.internal

import org.threeten.bp.Instant

internal object ProdDatumSetter : Function2<Auftraege.Record, Instant, Unit> {

    override fun invoke(r: Auftraege.Record, v: Instant): Unit = run { r.prodDatum = v }

}
