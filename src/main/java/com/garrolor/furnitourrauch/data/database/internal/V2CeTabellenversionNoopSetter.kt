/*
 * Integer setter that discards its value, so the record keeps what it had.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object V2CeTabellenversionNoopSetter : (Touren.Record, Int) -> Unit {
    override fun invoke(p1: Touren.Record, p2: Int) {
        // The value is ignored.
    }
}
