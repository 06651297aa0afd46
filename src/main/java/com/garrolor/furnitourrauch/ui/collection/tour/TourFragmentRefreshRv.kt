/*
 * Refreshes the fragment's recycler view through refreshRv, passing it the stored tour number.
 */
package com.garrolor.furnitourrauch.ui.collection.tour

import com.garrolor.furnitourrauch.common.data.Nullable

class TourFragmentRefreshRv(private val forceDisplayTourNr: String) : (TourFragment) -> Unit {
    override fun invoke(fragment: TourFragment) {
        fragment.refreshRv(forceDisplayTourNr).also { Nullable.Val(Unit) }
    }
}
