/*
 * Reads a record's teile count, which may be null, as a function object.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object TeileGetter : (Auftraege.Record) -> Int? {
    override fun invoke(r: Auftraege.Record) = r.teile
}
