/*
 * Writes the stored tour number into the currentTourNr value of the fragment's view model.
 */
package com.garrolor.furnitourrauch.ui.collection.tour

class TourFragmentSetTourNr(private val tourNr: String) : (TourFragment) -> Unit {
    override fun invoke(fragment: TourFragment) {
        fragment.viewModel.currentTourNr.value = tourNr

    }
}
