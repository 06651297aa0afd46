/*
 * Logs the exception's getStack text at error level under the given tag.
 */
package com.garrolor.furnitourrauch.data

import android.util.Log
import com.garrolor.furnitourrauch.common.extensions.getStack

private suspend fun logLaunchFailure(logTag: String, e: Exception) {
    Log.e(logTag, e.getStack())
}
