/*
 * Writes the flag through the record's state rather than isVerarbeitet: iif picks between
 * Filling.Full and Filling.Empty, and setByFilling receives that value.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.extensions.iif
import com.garrolor.furnitourrauch.data.database.states.Filling

internal object AbgearbeitetSetter : (Auftraege.Record, Boolean) -> Unit {
    override fun invoke(r: Auftraege.Record, filled: Boolean) {
        r.state.setByFilling(filled.iif(Filling.Full, Filling.Empty))
    }
}
