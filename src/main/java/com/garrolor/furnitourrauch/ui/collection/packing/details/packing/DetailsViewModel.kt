/*
 * Keeps the packing details screen's driver text and its nullable Data as MutableLiveData, both
 * created through Globals.getLiveData.
 */
package com.garrolor.furnitourrauch.ui.collection.packing.details.packing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garrolor.furnitourrauch.common.extensions.Globals

class DetailsViewModel : ViewModel() {

    val driverText: MutableLiveData<String> = Globals.getLiveData("text")
    val data: MutableLiveData<DetailsFragment.Data?> = Globals.getLiveData(null)
}
