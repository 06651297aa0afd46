/*
 * Runs a process with its signal after recording PROCESS_START; if the process throws, it logs the
 * message, records PROCESS_RETURN and resumes the continuation with a failure result.
 */
package com.garrolor.furnitourrauch.data

import android.util.Log
import com.garrolor.furnitourrauch.common.extensions.getMessage
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal fun Execute.Companion.processSignal(
    chronoCheck: Execute.ChronoCheck,
    process: (Execute.Signal<*>) -> Any?,
    signal: Execute.Signal<*>,
    continuation: Continuation<Execute.Result>
) {
    chronoCheck.add(Execute.ChronoCheck.PROCESS_START)
    try {
        // A normal return does not resume the continuation here, so the signal's completion must
        // do it, for example through SignalCallback.
        process(signal)
    } catch (e: Exception) {
        Log.e(LOG_TAG, "Process failed: " + e.getMessage())
        chronoCheck.add(Execute.ChronoCheck.PROCESS_RETURN)
        continuation.resume(Execute.Result.newFailure(e))
    }
}
