/*
 * Assigns the given threetenbp Instant to a record's ausgewaehltAm, replacing whatever value was
 * there before.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Auftraege.Record
import org.threeten.bp.Instant

internal object V3CEAusgewaehltAmSetter : (Record, Instant) -> Unit by { r, i -> r.ausgewaehltAm = i }
