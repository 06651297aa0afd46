/*
 * Maps a part record to its filling state when its akID equals the given akId, and to
 * Filling.Nullset otherwise.
 */
package com.garrolor.furnitourrauch.data.database.common

import com.garrolor.furnitourrauch.data.database.internal.Teile
import com.garrolor.furnitourrauch.data.database.states.Filling

import java.util.UUID

internal class AkFillingSelector(private val akId: UUID) : (Teile.Record) -> Filling
{
    override fun invoke(teile: Teile.Record): Filling
    {
        return if (teile.akID == akId) teile.state.filling else Filling.Nullset
    }

}
