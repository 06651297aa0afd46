/*
 * Keeps a nullable DetailsFragment.Data in a ViewModel, so it outlives configuration changes.
 */
package com.garrolor.furnitourrauch.ui.collection.signature.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garrolor.furnitourrauch.common.extensions.Globals

class DetailsViewModel : ViewModel() {
    /**
     * Nullable type, so observers must handle null values.
     */
    val data: MutableLiveData<DetailsFragment.Data?> = Globals.getLiveData(null)
}
