/*
 * Refreshes the fragment's list for the stored selectedPackageId, then recomputes its done state,
 * in that order.
 */
package com.garrolor.furnitourrauch.ui.collection.packing.collect

/** Refresh RV and update done-state */
internal class CloseWithOrderPickingDoneRefresh(private val packingData: PackingFragment.Data) : (PackingFragment) -> Unit {
    override fun invoke(frag: PackingFragment): Unit = frag.run { refreshRv(packingData.selectedPackageId);    updateDone() }
}
