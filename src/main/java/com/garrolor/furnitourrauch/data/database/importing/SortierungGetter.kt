/*
 * Reads a record's sortierung by delegating invocation to the property reference.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object SortierungGetter : (ImportPS.Record) -> String by ImportPS.Record::sortierung
