/*
 * Returns a record's ausgewaehltAm as a threetenbp Instant, read directly without any conversion.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Auftraege.Record
import org.threeten.bp.Instant

internal object V3CEAusgewaehltAmGetter : (Record) -> Instant by { it.ausgewaehltAm }
