/*
 * Runs the process and completes the signal with the value it returns.
 */
package com.garrolor.furnitourrauch.data

private fun <T : Any> runOnMainGet(process: () -> T, signal: Execute.Signal<T>) {
    signal.done(process())
}
