package com.garrolor.furnitourrauch.data

import android.util.Log
import com.garrolor.furnitourrauch.common.extensions.getMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

private suspend fun CoroutineScope.runLaunchProcess(
    chronoCheck: Execute.ChronoCheck,
    process: suspend () -> Unit,
    scopeInfo: Execute.ScopeInfo,
    errorHandler: suspend (Exception) -> Unit
) {
    // Marks entry into the launched body; 3 and 4 follow on either outcome.
    chronoCheck.add(2)
    try {
        process()
        chronoCheck.add(3)
        chronoCheck.add(4)
        // Deregistration happens before cancel so the entry leaves mRunning while this coroutine
        // still runs.
        Execute.mRunning.remove(scopeInfo.runningInformer)
        cancel("done successfully")
    } catch (e: Exception) {
        Log.e(Execute.LOG_TAG, "Process failed: ${e.getMessage()}")
        chronoCheck.add(3)
        chronoCheck.add(4)
        // Removed before the error handler runs, so a handler that throws still leaves mRunning
        // clean.
        Execute.mRunning.remove(scopeInfo.runningInformer)
        errorHandler(e)
        cancel("done with exception")
    }
}
