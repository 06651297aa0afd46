/*
 * Opens the delete screen as a new navigator plane when invoked with a pending signal. The
 * anonymous UiBuilder supplies the owner UI, the fragment and that fragment's data. newData builds
 * the data from psItem's status id and text and from the criterion type krittyp. It also hands the
 * signal to DeleteFragmentCallback, which is left to answer it.
 */
package com.garrolor.furnitourrauch.data.database.common

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garrolor.furnitourrauch.common.data.planenavigator.Navigator
import com.garrolor.furnitourrauch.common.data.planenavigator.NavigatorNode
import com.garrolor.furnitourrauch.common.data.planenavigator.Plane
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneOwner
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.database.importing.Kriterien
import com.garrolor.furnitourrauch.data.database.internal.Teile
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.ui.collection.delete.DeleteFragment

internal class DeleteFragmentDataAction(
    private val navigator: Navigator,
    private val krittyp: Kriterien.Typen,
    private val psItem: Teile.Record
) : (Execute.Signal<DeleteFragment.Data>) -> Unit {
    /**
     * Only builds and pushes the node; no result is given to the signal here, so this method
     * returns before the signal is answered.
     */
    override fun invoke(signal: Execute.Signal<DeleteFragment.Data>) {
        val navigatorNode = NavigatorNode.create(
            object : Plane.UiBuilder<DeleteFragment.Data> {
                override fun getContainer(): ViewGroup? {
                    return null
                }

                override fun getOwnerUI(data: DeleteFragment.Data): PlaneOwner.UIInterface? {
                    return data.navigator.owner.nullableUi
                }

                override fun newFragment(data: DeleteFragment.Data): Fragment {
                    return DeleteFragment.create(data)
                }

                override fun newData(parentPlane: Plane): DeleteFragment.Data {
                    // Logs the window load under the title DeleteFragment derives from krittyp,
                    // before the data object is built.
                    LogAction.windowLoading(DeleteFragment.titleOf(krittyp))
                    return DeleteFragment.Data(
                        navigator = navigator,
                        plane = parentPlane,
                        typ = krittyp,
                        statusId = psItem.status,
                        statusText = psItem.statusText,
                        callback = DeleteFragmentCallback(krittyp, signal)
                    )
                }
            }
        )
        navigator.forward(navigatorNode)
    }
}
