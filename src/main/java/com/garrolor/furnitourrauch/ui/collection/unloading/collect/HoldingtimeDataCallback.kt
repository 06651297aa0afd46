/*
 * Bridges the Holding Time dialog's close event to the waiting signal, handing over the child data
 * as it stands when the dialog closes.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.ui.collection.holdingtime.HoldingtimeFragment

/**
 * Routes [HoldingtimeFragment.Data.Callback.closing] into the holding time action's [signal].
 */
internal class HoldingtimeDataCallback(
    private val signal: Execute.Signal<HoldingtimeFragment.Data>
) : HoldingtimeFragment.Data.Callback {
    override fun closing(childdata: HoldingtimeFragment.Data) {
        signal.done(childdata)
    }
}
