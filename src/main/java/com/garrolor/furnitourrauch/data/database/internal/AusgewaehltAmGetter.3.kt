/*
 * Returns the ausgewaehltAm Instant stored on the given Auftraege.Record, using the threeten
 * backport type.
 */
package com.garrolor.furnitourrauch.data.database.internal

import org.threeten.bp.Instant

internal val AusgewaehltAmGetter: (Auftraege.Record) -> Instant = { r: Auftraege.Record -> r.ausgewaehltAm }
