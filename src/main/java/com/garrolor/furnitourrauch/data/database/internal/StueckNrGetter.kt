/*
 * Exposes the record's integer stueckNr property as a function from record to Int.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object StueckNrGetter : (Teile.Record) -> Int by Teile.Record::stueckNr
