/*
 * Stores the given value into the record's colliPaketPosition, mutating the record in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object TeileFieldsV5CompanionColliPaketPosition2 : Function2<Teile.Record, Int, Unit> {
  public override operator fun invoke(record: Teile.Record, value: Int) {
    record.colliPaketPosition = value
  }
}
