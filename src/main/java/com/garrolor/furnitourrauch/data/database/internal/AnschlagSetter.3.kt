/*
 * Overwrites a Teile record's anschlag property with the given String value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object AnschlagSetter : Function2<Teile.Record, String, Unit> {
    override fun invoke(r: Teile.Record, v: String) {
        r.anschlag = v
    }
}
