/*
 * Runs the process, then completes the signal with Unit; if it throws, the signal is not
 * completed.
 */
package com.garrolor.furnitourrauch.data

private fun runOnMain(process: () -> Unit, signal: Execute.Signal<Unit>) {
    process()
    signal.done(Unit)
}
