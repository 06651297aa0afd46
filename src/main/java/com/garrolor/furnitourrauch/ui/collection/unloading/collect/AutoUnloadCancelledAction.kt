/*
 * Shows a deny dialog through the fragment's toast handler with the localized
 * auto-unload-cancelled text; because it is an object typed as a function, one shared instance
 * serves every call.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.ui.common.ToastMessages

/**
 * Shows the "cancelled" dialog for the auto-unload method.
 */
internal object AutoUnloadCancelledAction : (UnloadingFragment) -> Unit {
    override fun invoke(fragment: UnloadingFragment) {
        ToastMessages.denyDialog(
            handler = fragment.handlers.toast,
            text = Strings.get(R.string.collection_unloading_dialogAutounloadCancelled)
        )
    }
}
