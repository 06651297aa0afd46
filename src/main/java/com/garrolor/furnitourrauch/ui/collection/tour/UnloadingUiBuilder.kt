/*
 * Gives the plane navigator what it needs to open an UnloadingFragment for one tour number and
 * package barcode, and to resume a waiting caller once that screen closes.
 */
package com.garrolor.furnitourrauch.ui.collection.tour

import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.garrolor.furnitourrauch.common.data.planenavigator.Plane
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneOwner
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.database.common.PackageBarcode
import com.garrolor.furnitourrauch.ui.collection.unloading.collect.UnloadingFragment

internal class UnloadingUiBuilder(
        private val fragment: TourFragment,
        private val tourNr: String,
        private val pkBc: PackageBarcode,
        private val signal: Execute.Signal<Unit>
) : Plane.UiBuilder<UnloadingFragment.Data> {
    /**
     * Builds the screen data from the tour fragment's navigator and the new plane. Passing false
     * as the third argument is the only difference from DisplayUiBuilder, and
     * UnloadingDataCallback completes signal on closing.
     */
    override fun newData(plane: Plane) = UnloadingFragment.Data(fragment.data.navigator, plane, false, tourNr, pkBc, false, UnloadingDataCallback(signal))

    override fun getOwnerUI(data: UnloadingFragment.Data): PlaneOwner.UIInterface? = data.navigator.owner.nullableUi

    override fun newFragment(data: UnloadingFragment.Data): Fragment = UnloadingFragment.create(data)

    override fun getContainer(): ViewGroup? = null
}
