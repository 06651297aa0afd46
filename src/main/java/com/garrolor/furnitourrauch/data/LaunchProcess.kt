/*
 * Runs a launched process inside its coroutine scope and adds the PROCESS_START, PROCESS_RETURN
 * and THREAD_RETURN marks to chronoCheck. Whether the process returns or throws, it removes the
 * scope's running informer from Execute.mRunning and then cancels the scope.
 */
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
    chronoCheck.add(Execute.ChronoCheck.PROCESS_START)
    try {
        process()
        chronoCheck.add(Execute.ChronoCheck.PROCESS_RETURN)
        chronoCheck.add(Execute.ChronoCheck.THREAD_RETURN)
        Execute.mRunning.remove(scopeInfo.runningInformer)
        cancel("done successfully")
    } catch (e: Exception) {
        Log.e(Execute.LOG_TAG, "Process failed: ${e.getMessage()}")
        chronoCheck.add(Execute.ChronoCheck.PROCESS_RETURN)
        chronoCheck.add(Execute.ChronoCheck.THREAD_RETURN)
        Execute.mRunning.remove(scopeInfo.runningInformer)
        // The cleanup above runs before the handler, so the informer is already removed even if
        // the handler throws, though the cancel below is then skipped.
        errorHandler(e)
        cancel("done with exception")
    }
}
