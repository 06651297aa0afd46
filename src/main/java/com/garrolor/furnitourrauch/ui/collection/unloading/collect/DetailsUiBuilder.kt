/*
 * Gives the plane navigator what it needs to open the Details dialog for one unloading row:
 * newData logs the window load and packs the navigator, plane, the row's entlade id and a
 * close-logging callback, and newFragment turns that data into the fragment.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import android.view.ViewGroup
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.planenavigator.Plane
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneOwner
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.ui.collection.unloading.details.DetailsFragment

/**
 * Builds the Details Dialog for the given row; the id of the row's entlade is passed
 * to the details fragment.
 */
internal class DetailsUiBuilder(
    private val fragment: UnloadingFragment,
    private val value: UnloadingPresenter.Record
) : Plane.UiBuilder<DetailsFragment.Data> {

    override fun newData(plane: Plane): DetailsFragment.Data {
        // Uses the same title resource that DetailsCloseCallback logs on close, so the loading and
        // closing entries share one label.
        LogAction.windowLoading(R.string.collection_details_unloading_title)
        return DetailsFragment.Data(
            navigator = fragment.data.navigator,
            plane = plane,
            entladeID = value.entlade.id,
            callback = DetailsCloseCallback()
        )
    }

    override fun getOwnerUI(data: DetailsFragment.Data): PlaneOwner.UIInterface? {
        // The owner UI comes from the navigator stored in the data that newData built, and the
        // result may be null.
        return data.navigator.owner.nullableUi
    }

    override fun newFragment(data: DetailsFragment.Data) = DetailsFragment.create(data)

    override fun getContainer(): ViewGroup? {
        return null
    }
}
