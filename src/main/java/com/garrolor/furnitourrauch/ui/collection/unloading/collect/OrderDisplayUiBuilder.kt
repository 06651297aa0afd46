/*
 * Opens the Order dialog only to view one order. newData fills OrderFragment.Data with displayOnly
 * true, a fixed Manual unload method, a new PackageBarcode, an empty chaotic barcode and
 * auto-unload debug mode off, so only the row's entlade and the passed auftrag vary. Closing is
 * only logged, through OrderCloseCallback. No signal is completed, so nothing waits on this
 * dialog's result.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import android.view.ViewGroup
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.planenavigator.Plane
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneOwner
import com.garrolor.furnitourrauch.data.database.common.PackageBarcode
import com.garrolor.furnitourrauch.data.database.internal.Auftraege
import com.garrolor.furnitourrauch.data.database.states.UnloadMethod
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.ui.collection.order.collect.OrderFragment

/**
 * Builds the Order Dialog for the given row in display mode, showing the
 * given order of the row's entlade.
 */
internal class OrderDisplayUiBuilder(
    private val fragment: UnloadingFragment,
    private val value: UnloadingPresenter.Record,
    private val auftrag: Auftraege.Record
) : Plane.UiBuilder<OrderFragment.Data> {
    override fun newData(plane: Plane): OrderFragment.Data {
        LogAction.windowLoading(R.string.collection_order_title)
        // PackingOrderUiBuilder builds the same Data with displayOnly false and with
        // caller-supplied values for the fields fixed here.
        return OrderFragment.Data(
            navigator = fragment.data.navigator,
            plane = plane,
            displayOnly = true,
            unloadMethod = UnloadMethod.Manual,
            entlade = value.entlade,
            entladeAuftrag = auftrag,
            pkBc = PackageBarcode(),
            canCancel = true,
            chaoticBarcode = PackageBarcode.Empty,
            debugmodeAutoUnload = false,
            callback = OrderCloseCallback()
        )
    }

    override fun getOwnerUI(data: OrderFragment.Data): PlaneOwner.UIInterface? {
        return data.navigator.owner.nullableUi
    }

    override fun newFragment(data: OrderFragment.Data) = OrderFragment.create(data)

    override fun getContainer(): ViewGroup? {
        return null
    }
}
