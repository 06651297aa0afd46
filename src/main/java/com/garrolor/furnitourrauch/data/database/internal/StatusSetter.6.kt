/*
 * Sets the record's status property to the supplied Int value.
 */
package com.garrolor.furnitourrauch.data.database.internal

private data object StatusSetter : (Entladestellen.Record, Int) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: Int) {
        r.status = v
    }
}
