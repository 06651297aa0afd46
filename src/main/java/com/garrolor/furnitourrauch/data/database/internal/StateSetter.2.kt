/*
 * Stores a VerarbeitungsStatus.Variable into the state property of an Auftraege.Record, and is the
 * writing counterpart of StateGetter.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.states.VerarbeitungsStatus

internal data object StateSetter :
    (Auftraege.Record, VerarbeitungsStatus.Variable) -> Unit {
    override fun invoke(
        receiver: Auftraege.Record,
        value: VerarbeitungsStatus.Variable
    ) {
        receiver.state = value
    }
}
