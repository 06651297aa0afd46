/*
 * Implements the Details dialog's close callback by writing a window-closing log entry under the
 * Details unloading title resource; the passed child data goes unused.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.ui.collection.unloading.details.DetailsFragment

/**
 * Logs that the Details dialog has been closed.
 */
internal class DetailsCloseCallback : DetailsFragment.Data.Callback {
    override fun closing(childdata: DetailsFragment.Data) {
        LogAction.windowClosing(R.string.collection_details_unloading_title)
    }
}
