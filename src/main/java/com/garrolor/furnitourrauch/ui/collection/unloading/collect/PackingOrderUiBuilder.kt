/*
 * Carries the caller's unload inputs into OrderFragment.Data for an editable Order dialog and
 * turns that data into the fragment. newData sets displayOnly false, passes the constructor values
 * straight through, and attaches PackingOrderDataCallback with the signal, so closing the dialog
 * completes it.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.planenavigator.Plane
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneOwner
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.database.common.PackageBarcode
import com.garrolor.furnitourrauch.data.database.internal.Auftraege
import com.garrolor.furnitourrauch.data.database.internal.Entladestellen
import com.garrolor.furnitourrauch.data.database.states.UnloadMethod
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.ui.collection.order.collect.OrderFragment

/**
 * Builds the Order UI, prefilled with a specific Auftrag/package to unload.
 */
internal class PackingOrderUiBuilder(
    private val data: UnloadingFragment.Data,
    private val unloadMethod: UnloadMethod,
    private val entlade: Entladestellen.Record,
    private val abak: Auftraege.Record,
    private val pkBc: PackageBarcode,
    private val canCancel: Boolean,
    private val debugmodeAutoUnload: Boolean,
    private val signal: Execute.Signal<OrderFragment.Data>
) : Plane.UiBuilder<OrderFragment.Data> {
    override fun newData(plane: Plane): OrderFragment.Data {
        // Logs the load under the order title resource before the data exists; the closing entry
        // is written by PackingOrderDataCallback.
        LogAction.windowLoading(R.string.collection_order_title)

        // abak is passed as entladeAuftrag, and chaoticBarcode always starts as
        // PackageBarcode.Empty because no constructor value feeds it.
        return OrderFragment.Data(
            navigator = data.navigator,
            plane = plane,
            displayOnly = false,
            unloadMethod = unloadMethod,
            entlade = entlade,
            entladeAuftrag = abak,
            pkBc = pkBc,
            canCancel = canCancel,
            chaoticBarcode = PackageBarcode.Empty,
            debugmodeAutoUnload = debugmodeAutoUnload,
            callback = PackingOrderDataCallback(signal)
        )
    }

    override fun getOwnerUI(data: OrderFragment.Data): PlaneOwner.UIInterface? {
        // The parameter data shadows the constructor field; this reads the OrderFragment data's
        // navigator, which newData copied from the field.
        return data.navigator.owner.nullableUi
    }

    override fun newFragment(data: OrderFragment.Data): Fragment {
        return OrderFragment.create(data)
    }

    override fun getContainer(): ViewGroup? {
        return null
    }
}
