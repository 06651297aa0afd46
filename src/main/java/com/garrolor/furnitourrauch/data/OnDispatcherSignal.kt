/*
 * Suspends until the process returns, then completes the signal with Unit.
 */
package com.garrolor.furnitourrauch.data

private suspend fun runOnDispatcher(process: suspend () -> Unit, signal: Execute.Signal<Unit>) {
    process()
    signal.done(Unit)
}
