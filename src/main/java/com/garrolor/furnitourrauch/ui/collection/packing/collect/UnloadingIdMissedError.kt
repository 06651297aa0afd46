/*
 * Holds an IdMissedException given at construction and, when run against a fragment, shows it in
 * an error dialog through that fragment's toast handler.
 */
package com.garrolor.furnitourrauch.ui.collection.packing.collect

import com.garrolor.furnitourrauch.data.database.common.IdMissedException
import com.garrolor.furnitourrauch.ui.common.ToastMessages

/** Handle id-missed error */
internal class UnloadingIdMissedError(private val e: IdMissedException) : (PackingFragment) -> Unit {
    override fun invoke(frag: PackingFragment) {
        frag.run { ToastMessages.errorDialog(handlers.toast, e) }
    }
}
