/*
 * Holds a DetailsFragment.Data reference in a ViewModel as LiveData obtained from
 * Globals.getLiveData with null.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garrolor.furnitourrauch.common.extensions.Globals

class DetailsViewModel : ViewModel() {
    val data: MutableLiveData<DetailsFragment.Data?> = Globals.getLiveData(null)
}
