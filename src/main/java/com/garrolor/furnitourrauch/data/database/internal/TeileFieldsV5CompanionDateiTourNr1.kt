/*
 * Returns the record's dateiTourNr string unchanged, as a stateless Function1 singleton.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object TeileFieldsV5CompanionDateiTourNr1 : Function1<Teile.Record, String> {
  public override operator fun invoke(record: Teile.Record): String = record.dateiTourNr
}
