/*
 * Maps an Auftraege.Record to the filling value held in its state, for use wherever a
 * record-to-Filling function is expected.
 */
package com.garrolor.furnitourrauch.data.database.common

import com.garrolor.furnitourrauch.data.database.internal.Auftraege
import com.garrolor.furnitourrauch.data.database.states.Filling

internal object FillingOfAuftrag : (Auftraege.Record) -> Filling {
    override fun invoke(it: Auftraege.Record): Filling {
        return it.state.filling
    }
}
