/*
 * Exposes the record's integer status property as a function from record to Int.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object TeileStatusGetter : (Teile.Record) -> Int by Teile.Record::status
