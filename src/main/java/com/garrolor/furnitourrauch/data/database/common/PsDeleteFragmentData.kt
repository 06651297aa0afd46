/*
 * When invoked with a signal, opens the delete screen for a Teile record by forwarding the
 * navigator to a node wrapping PsDeleteUi.
 */
package com.garrolor.furnitourrauch.data.database.common

import com.garrolor.furnitourrauch.common.data.planenavigator.Navigator
import com.garrolor.furnitourrauch.common.data.planenavigator.NavigatorNode
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.database.importing.Kriterien
import com.garrolor.furnitourrauch.data.database.internal.Teile
import com.garrolor.furnitourrauch.ui.collection.delete.DeleteFragment

internal class PsDeleteFragmentData(
    private val navigator: Navigator,
    private val krittyp: Kriterien.Typen,
    private val psItem: Teile.Record,
) : (Execute.Signal<DeleteFragment.Data>) -> Unit {
    override fun invoke(signal: Execute.Signal<DeleteFragment.Data>) {
        // Nothing completes the signal at this point; PsDeleteUi passes it into PsDeleteCallback,
        // which completes it once the screen closes.
        navigator.forward(NavigatorNode.create(PsDeleteUi(krittyp, navigator, psItem, signal)))
    }
}
