/*
 * Completion callback that resolves the captured Unit signal; UnloadingSoundThenSignal passes it
 * as the sound's funDone.
 */
package com.garrolor.furnitourrauch.ui.collection.packing.collect

import com.garrolor.furnitourrauch.data.Execute

/** Resolve signal after sound */
internal class UnloadingSoundDone(private val signal: Execute.Signal<Unit>) : () -> Unit {
    override fun invoke() {
        signal.done(Unit)
    }
}
