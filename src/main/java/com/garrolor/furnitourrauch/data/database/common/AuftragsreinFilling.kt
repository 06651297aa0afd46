/*
 * Maps a Teile record to a Filling value; the choice between Filling.Full and Filling.Empty rests
 * only on its state.isEditiert flag.
 */
package com.garrolor.furnitourrauch.data.database.common

import com.garrolor.furnitourrauch.common.extensions.iif
import com.garrolor.furnitourrauch.data.database.internal.Teile
import com.garrolor.furnitourrauch.data.database.states.Filling

internal object AuftragsreinFilling : (Teile.Record) -> Filling {
    override fun invoke(teil: Teile.Record) = teil.state.isEditiert.iif(Filling.Full, Filling.Empty)
}
