/*
 * Writes the given string into a record's wegbeschreibung2 property, replacing the previous value
 * with no checks.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Auftraege.Record

internal object V2Wegbeschreibung2Setter : (Record, String) -> Unit by { r, v -> r.wegbeschreibung2 = v }
