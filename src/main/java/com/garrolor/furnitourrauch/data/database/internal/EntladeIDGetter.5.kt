/*
 * Returns the entladeID of the given Auftraege.Record as a java.util.UUID, leaving the record
 * unchanged.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.util.UUID

internal val EntladeIDGetter: (Auftraege.Record) -> UUID = { r: Auftraege.Record -> r.entladeID }
