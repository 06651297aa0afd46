/*
 * Returns a new Auftraege.Record built by its no-argument constructor on every call.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object LineRecordFactory7 : () -> Auftraege.Record {
    override fun invoke(): Auftraege.Record = Auftraege.Record()
}
