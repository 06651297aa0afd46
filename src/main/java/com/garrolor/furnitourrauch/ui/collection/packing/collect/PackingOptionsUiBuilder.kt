/*
 * Supplies the plane navigator with what it needs to open the packing options screen: no
 * container, the owner's UI taken from the options data's navigator, new data and the fragment.
 * newData logs the window load and builds the options data from the packing fragment's navigator,
 * display-only flag and entlade id plus the remote unloading point. It wires in a
 * PackingOptionsCallback that refreshes the packing fragment when the options screen closes.
 */
package com.garrolor.furnitourrauch.ui.collection.packing.collect

import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.LockItem
import com.garrolor.furnitourrauch.common.data.planenavigator.Plane
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneOwner
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.ui.collection.packing.options.PackingOptionsFragment

class PackingOptionsUiBuilder(private val packingFragment: PackingFragment) :
    Plane.UiBuilder<PackingOptionsFragment.Data> {
    /**
     * Returning null leaves container choice to the plane code.
     */
    override fun getContainer(): ViewGroup? = null

    override fun getOwnerUI(data: PackingOptionsFragment.Data): PlaneOwner.UIInterface? =
        data.navigator.owner.nullableUi

    override fun newData(plane: Plane): PackingOptionsFragment.Data {
        LogAction.windowLoading(R.string.collection_unloading_options_fragment_title)
        // Each newData call makes its own LockItem; the callback adds it to lockActions on close
        // and removes it after the refresh.
        val lockItem = LockItem("PackingOptionsFragment.buttonOptions")
        return PackingOptionsFragment.Data(
            packingFragment.data.navigator,
            plane,
            packingFragment.data.displayOnly,
            packingFragment.data.entlade.id,
            App.config.fromRemote.root.unloadingPoint,
            PackingOptionsCallback(packingFragment, lockItem)
        )
    }

    override fun newFragment(data: PackingOptionsFragment.Data): Fragment = PackingOptionsFragment.create(data)
}
