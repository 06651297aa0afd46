/*
 * Captures one Teile record and, each time it is invoked, calls setToOffen on that record's state.
 */
package com.garrolor.furnitourrauch.data.database.common

import com.garrolor.furnitourrauch.data.database.internal.Teile

internal class SetAllKinderOpen(private val child: Teile.Record) : () -> Unit {

    override fun invoke() {
        child.state.setToOffen()
    }
}
