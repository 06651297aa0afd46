/*
 * Keeps the license screen's data in a ViewModel as live data created with null, so it outlasts
 * configuration changes of the activity.
 */
package com.garrolor.furnitourrauch.ui.common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garrolor.furnitourrauch.common.extensions.Globals

class LicenseActivityViewModel: ViewModel() {
    val data: MutableLiveData<LicenseActivity.Data?> = Globals.getLiveData(null)

    override fun onCleared() {
        super.onCleared()
        data.value?.apply {
        }
    }
}
