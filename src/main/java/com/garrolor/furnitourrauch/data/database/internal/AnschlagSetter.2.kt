/*
 * Function object that overwrites a Teile record's anschlag with the given string.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object AnschlagSetter : (Teile.Record, String) -> Unit {
    override fun invoke(r: Teile.Record, v: String) {
        r.anschlag = v
    }
}
