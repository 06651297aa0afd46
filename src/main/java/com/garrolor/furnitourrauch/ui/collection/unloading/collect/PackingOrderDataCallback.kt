/*
 * Ends the editable Order dialog: on close it logs under the packing title, then completes the
 * signal with the child data, so whoever awaits the signal gets the dialog's final Order data.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.ui.collection.order.collect.OrderFragment

/**
 * Routes [OrderFragment.Data.Callback.closing] into the order action's [signal].
 */
internal class PackingOrderDataCallback(
    private val signal: Execute.Signal<OrderFragment.Data>
) : OrderFragment.Data.Callback {
    override fun closing(childdata: OrderFragment.Data) {
        LogAction.windowClosing(R.string.collection_packing_title)
        signal.done(childdata)
    }
}
