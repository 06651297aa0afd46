/*
 * Stores the supplied Instant into ausgewaehltAm of the given Auftraege.Record, changing it in
 * place.
 */
package com.garrolor.furnitourrauch.data.database.internal

import org.threeten.bp.Instant

internal val AusgewaehltAmSetter: (Auftraege.Record, Instant) -> Unit = { r: Auftraege.Record, v: Instant -> r.ausgewaehltAm = v }
