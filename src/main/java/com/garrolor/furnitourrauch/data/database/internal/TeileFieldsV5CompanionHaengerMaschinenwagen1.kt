/*
 * Returns the record's haengerMaschinenwagen string unchanged, as a stateless Function1 singleton
 * object.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object TeileFieldsV5CompanionHaengerMaschinenwagen1 : Function1<Teile.Record, String> {
  public override operator fun invoke(record: Teile.Record): String = record.haengerMaschinenwagen
}
