/*
 * Exposes the record's sortierung property as a function from record to string.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object SortierungGetter : (Teile.Record) -> String by Teile.Record::sortierung
