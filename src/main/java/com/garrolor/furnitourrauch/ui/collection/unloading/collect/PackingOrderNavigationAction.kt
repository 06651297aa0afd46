/*
 * A function that takes a signal, wraps a PackingOrderUiBuilder in a NavigatorNode and forwards
 * the unloading navigator to it. All constructor inputs pass through unchanged. The signal is the
 * only value added at call time, and it travels into the builder and on to
 * PackingOrderDataCallback, which completes it when the Order dialog closes.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import com.garrolor.furnitourrauch.common.data.planenavigator.NavigatorNode
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.database.common.PackageBarcode
import com.garrolor.furnitourrauch.data.database.internal.Auftraege
import com.garrolor.furnitourrauch.data.database.internal.Entladestellen
import com.garrolor.furnitourrauch.data.database.states.UnloadMethod
import com.garrolor.furnitourrauch.ui.collection.order.collect.OrderFragment

/**
 * Forwards the navigator to the Order UI for the package being unloaded.
 */
internal class PackingOrderNavigationAction(
    private val data: UnloadingFragment.Data,
    private val unloadMethod: UnloadMethod,
    private val entlade: Entladestellen.Record,
    private val abak: Auftraege.Record,
    private val pkBc: PackageBarcode,
    private val canCancel: Boolean,
    private val debugmodeAutoUnload: Boolean
) : (Execute.Signal<OrderFragment.Data>) -> Unit {
    override fun invoke(signal: Execute.Signal<OrderFragment.Data>) {
        // Each invoke builds a new builder and node around the signal passed in.
        data.navigator.forward(
            NavigatorNode.create(
                PackingOrderUiBuilder(
                    data = data,
                    unloadMethod = unloadMethod,
                    entlade = entlade,
                    abak = abak,
                    pkBc = pkBc,
                    canCancel = canCancel,
                    debugmodeAutoUnload = debugmodeAutoUnload,
                    signal = signal
                )
            )
        )
    }
}
