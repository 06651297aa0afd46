/*
 * Stores the given string into the record's dateiTourNr, mutating the record in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object TeileFieldsV5CompanionDateiTourNr2 : Function2<Teile.Record, String, Unit> {
  public override operator fun invoke(record: Teile.Record, value: String) {
    record.dateiTourNr = value
  }
}
