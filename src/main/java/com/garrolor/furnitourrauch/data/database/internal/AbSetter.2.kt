/*
 * Overwrites a Teile record's ab property with the given String value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object TeileAbSetter : Function2<Teile.Record, String, Unit> {
    override fun invoke(r: Teile.Record, v: String) {
        r.ab = v
    }
}
