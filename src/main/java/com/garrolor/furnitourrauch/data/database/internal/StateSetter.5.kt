/*
 * Writes the given VerarbeitungsStatus.Variable into a record's state property, replacing the
 * previous object without copying it.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.states.VerarbeitungsStatus

internal object StateSetter : (Teile.Record, VerarbeitungsStatus.Variable) -> Unit {
    override fun invoke(r: Teile.Record, v: VerarbeitungsStatus.Variable) {
        r.state = v
    }
}
