package com.garrolor.furnitourrauch.data.database.internal

/**
 * Discards any incoming version, so reading one back still yields 4.
 */
internal object TabellenversionSetter : (Teile.Record, Int) -> Unit {
    override fun invoke(record: Teile.Record, i: Int) {
        // the table version is fixed, nothing to store
    }
}
