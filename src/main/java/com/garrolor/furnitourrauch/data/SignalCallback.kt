/*
 * Finishes a suspended wait when a signal returns: it records PROCESS_RETURN, then resumes the
 * continuation with the returned result, which a continuation allows only once.
 */
package com.garrolor.furnitourrauch.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class SignalCallback(
        private val chronoCheck: Execute.ChronoCheck,
        private val continuation: Continuation<Execute.Result>
) : Execute.Signal.Callback {
    override fun onReturn(returned: Execute.Result) {
        chronoCheck.add(Execute.ChronoCheck.PROCESS_RETURN)
        continuation.resume(returned)
    }
}
