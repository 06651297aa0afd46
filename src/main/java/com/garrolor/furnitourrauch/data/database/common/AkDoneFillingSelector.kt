/*
 * Maps an order record to its filling state, but only for records whose entladeID matches the
 * given id; every other record yields Filling.Nullset.
 */
package com.garrolor.furnitourrauch.data.database.common

import com.garrolor.furnitourrauch.data.database.internal.Auftraege
import com.garrolor.furnitourrauch.data.database.states.Filling

import java.util.UUID

internal class AkDoneFillingSelector(private val entladeId: UUID) : (Auftraege.Record) -> Filling
{
    override fun invoke(auftrag: Auftraege.Record): Filling
    {
        return if (auftrag.entladeID == entladeId) auftrag.state.filling else Filling.Nullset
    }

}
