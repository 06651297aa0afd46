/*
 * Signal callback that adds the PROCESS_RETURN mark to chronoCheck and then resumes the suspended
 * continuation with the returned result.
 */
package com.garrolor.furnitourrauch.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

private class OnCurrentInternalSignalCallback(
    private val chronoCheck: Execute.ChronoCheck,
    private val continuation: Continuation<Execute.Result>
) : Execute.Signal.Callback {
    override fun onReturn(returned: Execute.Result) {
        chronoCheck.add(Execute.ChronoCheck.PROCESS_RETURN)
        continuation.resume(returned)
    }
}
