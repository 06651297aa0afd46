/*
 * Exposes the record's statusText string as a function from record to string.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object TeileStatusTextGetter : (Teile.Record) -> String by Teile.Record::statusText
