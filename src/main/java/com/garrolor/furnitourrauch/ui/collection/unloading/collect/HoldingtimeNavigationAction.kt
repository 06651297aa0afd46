package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import com.garrolor.furnitourrauch.common.data.planenavigator.NavigatorNode
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.database.internal.Entladestellen
import com.garrolor.furnitourrauch.ui.collection.holdingtime.HoldingtimeFragment

/**
 * Forwards the navigator to the Holding Time UI; the signal is completed when
 * that UI closes.
 */
internal class HoldingtimeNavigationAction(
    private val data: UnloadingFragment.Data,
    private val entlade: Entladestellen.Record
) : (Execute.Signal<HoldingtimeFragment.Data>) -> Unit {
    /**
     * Returns as soon as the node is forwarded; the result arrives later through the signal when
     * the child closes.
     */
    override fun invoke(signal: Execute.Signal<HoldingtimeFragment.Data>) {
        data.navigator.forward(
            NavigatorNode.create(HoldingtimeUiBuilder(data, entlade, signal))
        )
    }
}
