/*
 * Starts a signal-driven process after adding the PROCESS_START mark, and turns any exception it
 * throws into a failure result that resumes the waiting continuation.
 */
package com.garrolor.furnitourrauch.data

import android.util.Log
import com.garrolor.furnitourrauch.common.extensions.getMessage
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

private suspend fun runOnDispatcherInternal(
    chronoCheck: Execute.ChronoCheck,
    process: suspend (Execute.Signal<*>) -> Unit,
    signal: Execute.Signal<*>,
    continuation: Continuation<Execute.Result>
) {
    chronoCheck.add(Execute.ChronoCheck.PROCESS_START)
    try {
        // When the process returns normally, nothing is resumed here; resuming is left to the
        // signal.
        process(signal)
    } catch (e: Exception) {
        Log.e(Execute.LOG_TAG, "Process failed: ${e.getMessage()}")
        chronoCheck.add(Execute.ChronoCheck.PROCESS_RETURN)
        continuation.resume(Execute.Result.newFailure(e))
    }
}
