/*
 * Fragment callback that shows its stored exception in an error dialog on the fragment's toast
 * handler.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import com.garrolor.furnitourrauch.ui.common.ToastMessages

class ErrorDialogHandler(val e: Exception) : (UnloadingFragment) -> Unit {
    override fun invoke(fragment: UnloadingFragment) {
        ToastMessages.errorDialog(
            fragment.handlers.toast, e
        )
    }
}
