/*
 * Writes a processed flag onto a record by turning it into a filling state.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.extensions.iif
import com.garrolor.furnitourrauch.data.database.states.Filling

internal object EntladestellenAbgearbeitetSetter : (Entladestellen.Record, Boolean) -> Unit {
    override fun invoke(record: Entladestellen.Record, filled: Boolean) {
        // The flag picks either Filling.Full or Filling.Empty through iif, and setByFilling then
        // stores that choice in the content state.
        record.contentState.setByFilling(filled.iif(Filling.Full, Filling.Empty))
    }
}
