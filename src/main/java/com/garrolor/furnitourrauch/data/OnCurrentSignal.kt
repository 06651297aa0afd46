/*
 * Runs the process directly, then completes the signal with Unit; a throw skips the signal.
 */
package com.garrolor.furnitourrauch.data

private fun runOnCurrent(process: () -> Unit, signal: Execute.Signal<Unit>) {
    process()
    signal.done(Unit)
}
