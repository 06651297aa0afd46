/*
 * When invoked with a signal, opens the delete screen for an order record by pushing an AkDeleteUi
 * builder onto the navigator.
 */
package com.garrolor.furnitourrauch.data.database.common

import com.garrolor.furnitourrauch.common.data.planenavigator.Navigator
import com.garrolor.furnitourrauch.common.data.planenavigator.NavigatorNode
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.database.importing.Kriterien
import com.garrolor.furnitourrauch.data.database.internal.Auftraege
import com.garrolor.furnitourrauch.ui.collection.delete.DeleteFragment

internal class AkDeleteFragmentData(
    private val navigator: Navigator,
    private val krittyp: Kriterien.Typen,
    private val akItem: Auftraege.Record,
) : (Execute.Signal<DeleteFragment.Data>) -> Unit {
    override fun invoke(signal: Execute.Signal<DeleteFragment.Data>) {
        // The signal is not completed here; it is handed through AkDeleteUi to AkDeleteCallback,
        // which completes it when the screen closes.
        navigator.forward(NavigatorNode.create(AkDeleteUi(krittyp, navigator, akItem, signal)))
    }
}
