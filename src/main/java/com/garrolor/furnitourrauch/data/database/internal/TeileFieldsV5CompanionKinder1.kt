/*
 * Returns the record's kinder value unchanged, as a stateless Function1 singleton.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object TeileFieldsV5CompanionKinder1 : Function1<Teile.Record, Int> {
  public override operator fun invoke(record: Teile.Record): Int = record.kinder
}
