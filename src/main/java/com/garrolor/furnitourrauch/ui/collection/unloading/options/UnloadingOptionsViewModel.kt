/*
 * Keeps UnloadingOptionsFragment.Data in LiveData from Globals.getLiveData(null), which the
 * fragment passes to PlaneData.setupOnCreate.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.options

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garrolor.furnitourrauch.common.extensions.Globals

class UnloadingOptionsViewModel : ViewModel() {
    val data: MutableLiveData<UnloadingOptionsFragment.Data?> = Globals.getLiveData(null)
}
