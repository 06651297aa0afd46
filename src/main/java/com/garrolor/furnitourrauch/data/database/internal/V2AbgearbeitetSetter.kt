/*
 * Stores no Boolean field; it picks Filling.Full or Filling.Empty through iif and passes it to the
 * record state's setByFilling.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.extensions.iif
import com.garrolor.furnitourrauch.data.database.states.Filling

internal object V2AbgearbeitetSetter : (Auftraege.Record, Boolean) -> Unit {
   override fun invoke(r: Auftraege.Record, z: Boolean) {
      r.state.setByFilling(z.iif(Filling.Full, Filling.Empty))
   }
}
