/*
 * Returns the record's UUID id unchanged, as a stateless Function1 singleton object.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.util.UUID

internal object TeileFieldsV5CompanionId1 : Function1<Teile.Record, UUID> {
  public override operator fun invoke(record: Teile.Record): UUID = record.id
}
