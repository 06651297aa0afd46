/*
 * Builds the packing details screen for one entladeID and psID on top of the packing screen.
 * newData logs the window load and creates DetailsFragment.Data, which carries the parent's
 * navigator and displayOnly flag. newFragment turns that data into a DetailsFragment. The attached
 * callback logs the closing and, only when the child has set mustLoadList, launches
 * PackingFragment.Suspended.closeWithOrderPickingDone for the parent.
 */
package com.garrolor.furnitourrauch.ui.collection.packing.collect

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.planenavigator.Plane
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataExecuter
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneOwner
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.ui.collection.packing.details.packing.DetailsFragment
import java.util.UUID

class DetailsUiBuilder(private val oData: PackingFragment.Data,private val entladeID: UUID, private val psID: UUID): Plane.UiBuilder<DetailsFragment.Data> {
    override fun newData(plane: Plane):DetailsFragment.Data {
        LogAction.windowLoading(R.string.collection_details_packing_title)
        return DetailsFragment.Data(oData.navigator, plane = plane, entladeID=entladeID, psID=psID,displayOnly = oData.displayOnly,object:DetailsFragment.Data.Callback{
            override fun closing(childdata: DetailsFragment.Data) {
                LogAction.windowClosing(R.string.collection_details_packing_title)
                if (childdata.mustLoadList){
                    // The ak record is looked up through the ps record's akID only when the
                    // process lambda runs. Either recordOrThrow throws if its record is missing.
                    PlaneDataExecuter.launch(
                        oData.owner,
                        process={option-> PackingFragment.Suspended.closeWithOrderPickingDone(oData,option,App.db.ak.find.recordOrThrow(App.db.ps.find.recordOrThrow(psID).akID))},
                        onClose = PackingFragment.Companion::onClose
                    )
                }
            }

        })
    }

    /**
     * The owner UI is read from the navigator held in the data, and the return type allows null.
     */
    override fun getOwnerUI(data: DetailsFragment.Data): PlaneOwner.UIInterface? {
        return data.navigator.owner.nullableUi
    }

    override fun newFragment(data: DetailsFragment.Data):Fragment{
        return DetailsFragment.create(data)
    }

    override fun getContainer():ViewGroup?{
        return null
    }
}
