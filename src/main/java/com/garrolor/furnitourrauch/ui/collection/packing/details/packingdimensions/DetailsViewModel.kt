/*
 * Holds the dimensions screen's nullable Data as LiveData starting at null, which DetailsFragment
 * passes to PlaneData.setupOnCreate.
 */
package com.garrolor.furnitourrauch.ui.collection.packing.details.packingdimensions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garrolor.furnitourrauch.common.extensions.Globals

class DetailsViewModel : ViewModel() {

    val data: MutableLiveData<DetailsFragment.Data?> = Globals.getLiveData(null)
}
