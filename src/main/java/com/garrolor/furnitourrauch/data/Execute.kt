package com.garrolor.furnitourrauch.data

import com.garrolor.furnitourrauch.ui.common.ToastMessages

/**
 * Shows the error dialog on the main thread and returns only after it is dismissed.
 */
suspend fun ToastMessages.Handler.defaultErrorHandler(e: Exception) {
    Execute.onMain { signal: Execute.Signal<Unit> ->
        ToastMessages.errorDialog(this, e) { signal.done(Unit) }
    }
}

/** The plain form most callers use; the same as handler.defaultErrorHandler(e). */
@JvmName("defaultErrorHandlerOf")
suspend fun defaultErrorHandler(handler: ToastMessages.Handler, e: Exception) = handler.defaultErrorHandler(e)
