/*
 * Holds the texts for the user connections settings screen as LiveData built from string
 * resources, along with a nullable slot for a ConnectionsFragment.Data value.
 */
package com.garrolor.furnitourrauch.ui.settings.user.connection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Globals

class ConnectionsViewModel : ViewModel() {

    val title: MutableLiveData<String> = Globals.getLiveDataText(R.string.settings_user_connections_fragment_title)
    val connectionText: MutableLiveData<String> =
        Globals.getLiveDataText(R.string.settings_user_connections_fragment_connection_text)
    val saveButtonText: MutableLiveData<String> = Globals.getLiveDataText(R.string.common_save_button_text)
    val backButtonText: MutableLiveData<String> = Globals.getLiveDataText(R.string.common_back_button_text)

    /**
     * Starts as null and stays empty until a ConnectionsFragment.Data is stored in it.
     */
    val data: MutableLiveData<ConnectionsFragment.Data?> = Globals.getLiveData(null)
}
