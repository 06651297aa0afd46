/*
 * Holds the unloading screen's data as live data, starting as null until a Data is set.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrolor.furnitourrauch.common.extensions.Globals

class UnloadingViewModel : ViewModel() {

	val data: MutableLiveData<UnloadingFragment.Data?> = Globals.getLiveData<UnloadingFragment.Data?>(null)
}
