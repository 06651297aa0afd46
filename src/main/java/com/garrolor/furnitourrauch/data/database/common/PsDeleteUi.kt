/*
 * Builds the delete screen for a Teile record when the navigator asks for it. newData logs the
 * window load and creates DeleteFragment.Data from the record's status and status text, adding a
 * PsDeleteCallback that holds the signal. newFragment creates the fragment from that data, and
 * getOwnerUI takes the owner UI from the navigator stored in it.
 */
package com.garrolor.furnitourrauch.data.database.common

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garrolor.furnitourrauch.common.data.planenavigator.Navigator
import com.garrolor.furnitourrauch.common.data.planenavigator.Plane
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneOwner
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.database.importing.Kriterien
import com.garrolor.furnitourrauch.data.database.internal.Teile
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.ui.collection.delete.DeleteFragment

class PsDeleteUi(
    private val krittyp: Kriterien.Typen,
    private val navigator: Navigator,
    private val psItem: Teile.Record,
    private val signal: Execute.Signal<DeleteFragment.Data>,
) : Plane.UiBuilder<DeleteFragment.Data> {
    override fun getContainer(): ViewGroup? = null
    override fun newData(plane: Plane): DeleteFragment.Data {
        // Runs before the data exists, so the load log entry precedes the close entry
        // PsDeleteCallback writes later.
        LogAction.windowLoading(DeleteFragment.titleOf(krittyp))
        return DeleteFragment.Data(
            navigator, plane, krittyp, psItem.status, psItem.statusText,
            PsDeleteCallback(krittyp, signal)
        )
    }

    override fun newFragment(data: DeleteFragment.Data): Fragment = DeleteFragment.create(data)

    /**
     * Returns null whenever the owner behind data.navigator has no UI.
     */
    override fun getOwnerUI(data: DeleteFragment.Data): PlaneOwner.UIInterface? =
        data.navigator.owner.nullableUi
}
