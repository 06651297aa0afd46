/*
 * Stores the abgearbeitet flag by turning it into Filling.Full or Filling.Empty via iif and
 * passing that to contentState.setByFilling.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.extensions.iif
import com.garrolor.furnitourrauch.data.database.states.Filling

internal object EntladestellenFieldsV2CompanionAbgearbeitet2 : (Entladestellen.Record, Boolean) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: Boolean) {
        r.contentState.setByFilling(v.iif(Filling.Full, Filling.Empty))
    }
}
