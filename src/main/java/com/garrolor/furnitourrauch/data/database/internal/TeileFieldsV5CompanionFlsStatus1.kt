/*
 * Returns the record's flsStatus unchanged, as a stateless Function1 singleton.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object TeileFieldsV5CompanionFlsStatus1 : Function1<Teile.Record, Int> {
  public override operator fun invoke(record: Teile.Record): Int = record.flsStatus
}
