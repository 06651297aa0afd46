/*
 * Reads a record's Int stueckNr by delegating invocation to the property reference.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object StueckNrGetter : (ImportPS.Record) -> Int by ImportPS.Record::stueckNr
