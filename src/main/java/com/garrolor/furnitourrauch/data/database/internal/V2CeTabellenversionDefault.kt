/*
 * Supplies a fixed integer default and never reads the record passed in.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object V2CeTabellenversionDefault: (Touren.Record) -> Int {
    // Always reports table version 2.
    override fun invoke(p1: Touren.Record): Int {
        return 2
    }
}
