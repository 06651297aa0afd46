/*
 * Callback the packing options screen calls when it saves or closes; saving does nothing.
 */
package com.garrolor.furnitourrauch.ui.collection.packing.collect

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.LockItem
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataExecuter
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.ui.collection.packing.options.PackingOptionsFragment

class PackingOptionsCallback(val packingFragment: PackingFragment, val lockItem: LockItem) :
    PackingOptionsFragment.Data.Callback {
    override fun saving(childdata: PackingOptionsFragment.Data) {}

    override fun closing(childdata: PackingOptionsFragment.Data) {
        // The lock is held until the packing list has been refreshed
        packingFragment.data.lockActions.add(lockItem)
        LogAction.windowClosing(R.string.collection_unloading_options_fragment_title)
        // Inside process, `this` is the plane fragment; its data is read only after waitFor
        // returns, so the refresh uses the selected package id current at that time.
        PlaneDataExecuter.launch(
            packingFragment.data.owner,
            process = { _ ->
                val fragment = this
                val data = fragment.waitFor().data
                fragment.onMain {
                    refreshRv(data.selectedPackageId)
                    updateDone()
                }
                packingFragment.data.lockActions.remove(lockItem)
            },
        )
    }

}
