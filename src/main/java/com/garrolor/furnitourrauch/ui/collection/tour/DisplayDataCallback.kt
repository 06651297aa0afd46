/*
 * Completes a Unit signal when the unloading screen reports it is closing, so whoever waits on
 * that signal can continue.
 */
package com.garrolor.furnitourrauch.ui.collection.tour

import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.ui.collection.unloading.collect.UnloadingFragment

internal class DisplayDataCallback(private val signal: Execute.Signal<Unit>) : UnloadingFragment.Data.Callback {
    override fun closing(childdata: UnloadingFragment.Data) {
        signal.done(Unit)
    }
}
