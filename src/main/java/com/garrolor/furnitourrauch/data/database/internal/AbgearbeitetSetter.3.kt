/*
 * Writes the processed flag by using iif to turn the Boolean into Filling.Full or Filling.Empty on
 * the record's state.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.extensions.iif
import com.garrolor.furnitourrauch.data.database.states.Filling

internal object TeileAbgearbeitetSetter : (Teile.Record, Boolean) -> Unit {
    override fun invoke(record: Teile.Record, value: Boolean) {
        record.state.setByFilling(value.iif(Filling.Full, Filling.Empty))
    }
}
