/*
 * Passes iif of z over Filling.Full and Filling.Empty to state.setByFilling, while the getter
 * reads isVerarbeitet, so round trips depend on state.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.extensions.iif
import com.garrolor.furnitourrauch.data.database.internal.Auftraege.Record
import com.garrolor.furnitourrauch.data.database.states.Filling

internal object V3CEAbgearbeitetSetter : (Record, Boolean) -> Unit
by { r, z ->
    r.state.setByFilling(z.iif(Filling.Full, Filling.Empty))
}
