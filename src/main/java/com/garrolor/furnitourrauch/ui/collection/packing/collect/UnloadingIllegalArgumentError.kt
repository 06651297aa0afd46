/*
 * Holds an IllegalArgumentException and, when run against a fragment, shows it in an error dialog
 * through that fragment's toast handler.
 */
package com.garrolor.furnitourrauch.ui.collection.packing.collect

import com.garrolor.furnitourrauch.ui.common.ToastMessages

/** Handle illegal argument error */
internal class UnloadingIllegalArgumentError(private val e: IllegalArgumentException) : (PackingFragment) -> Unit {
    override fun invoke(frag: PackingFragment) {
        frag.run { ToastMessages.errorDialog(handlers.toast, e) }
    }
}
