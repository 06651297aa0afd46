/*
 * Connects the delete window to the code waiting on it: the window calls closing with its data,
 * and the signal hands that data to the waiter. krittyp serves only to name the window in the log.
 */
package com.garrolor.furnitourrauch.data.database.common

import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.database.importing.Kriterien
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.ui.collection.delete.DeleteFragment

/**
 * Called when the delete window closes: logs the closing under the same title used when it loaded,
 * then completes the signal.
 */
class DeleteFragmentCallback(
    private val krittyp: Kriterien.Typen,
    private val signal: Execute.Signal<DeleteFragment.Data>,
) : DeleteFragment.Data.Callback {
    override fun closing(childdata: DeleteFragment.Data) {
        LogAction.windowClosing(DeleteFragment.titleOf(krittyp))
        // Logging comes first so the close is recorded before the waiting caller resumes.
        signal.done(childdata)
    }
}
