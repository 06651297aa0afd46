/*
 * Writes a window-closing log entry under the order title resource when the display-only Order
 * dialog closes; unlike PackingOrderDataCallback, it completes no signal.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.ui.collection.order.collect.OrderFragment

/**
 * Logs that the read-only Order dialog has been closed.
 */
internal class OrderCloseCallback : OrderFragment.Data.Callback {
    override fun closing(childdata: OrderFragment.Data) {
        LogAction.windowClosing(R.string.collection_order_title)
    }
}
