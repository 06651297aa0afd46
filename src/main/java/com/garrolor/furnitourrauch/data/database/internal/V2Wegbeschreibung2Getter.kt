/*
 * Returns a record's wegbeschreibung2 value unchanged, as a plain function from record to String.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Auftraege.Record

internal object V2Wegbeschreibung2Getter : (Record) -> String by { it.wegbeschreibung2 }
