/*
 * Holds the client selection screen's labels as LiveData filled from string resources through
 * Globals. It also holds a LiveData for ClientselectionFragment.Data that starts out empty.
 */
package com.garrolor.furnitourrauch.ui.clientselection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Globals

class ClientselectionViewModel : ViewModel() {
    val title: MutableLiveData<String> = Globals.getLiveDataText(R.string.clientselection_title)
    val driverText: MutableLiveData<String> =
        Globals.getLiveDataText(R.string.clientselection_driver_text)
    val clientText: MutableLiveData<String> =
        Globals.getLiveDataText(R.string.clientselection_client_text)
    val backButtonText: MutableLiveData<String> =
        Globals.getLiveDataText(R.string.common_back_button_text)
    val nextButtonText: MutableLiveData<String> =
        Globals.getLiveDataText(R.string.common_next_button_text)

    /**
     * Starts as null, so observers must cope with the state before any selection data is posted.
     */
    val data: MutableLiveData<ClientselectionFragment.Data?> = Globals.getLiveData(null)
}
