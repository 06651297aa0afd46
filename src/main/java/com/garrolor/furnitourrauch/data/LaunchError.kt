/*
 * Passes a launch exception and the toast handler to the default error handler.
 */
package com.garrolor.furnitourrauch.data

import com.garrolor.furnitourrauch.ui.common.ToastMessages

private suspend fun handleLaunchError(toastHandler: ToastMessages.Handler, e: Exception) {
    defaultErrorHandler(toastHandler, e)
}
