/*
 * Stores the given UUID into the record's id, mutating the record in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.util.UUID

internal object TeileFieldsV5CompanionId2 : Function2<Teile.Record, UUID, Unit> {
  public override operator fun invoke(record: Teile.Record, value: UUID) {
    record.id = value
  }
}
