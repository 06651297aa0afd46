/*
 * Replaces the record's state with the given VerarbeitungsStatus.Variable; StateGetter reads the
 * same property back.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.states.VerarbeitungsStatus

internal object StateSetter : (Auftraege.Record, VerarbeitungsStatus.Variable) -> Unit {
    override fun invoke(r: Auftraege.Record, v: VerarbeitungsStatus.Variable) {
        r.state = v
    }
}
