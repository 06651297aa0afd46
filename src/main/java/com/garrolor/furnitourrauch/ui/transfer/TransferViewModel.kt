/*
 * Holds observable state for the transfer screen: a status message from a string resource,
 * optional fragment data that starts as null, and connection text.
 */
package com.garrolor.furnitourrauch.ui.transfer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Globals
import com.garrolor.furnitourrauch.data.database.common.Actions

class TransferViewModel : ViewModel() {
    val statusText: MutableLiveData<String> = Globals.getLiveDataText(R.string.transfer_display_status_init)
    val data: MutableLiveData<TransferFragment.Data?> = Globals.getLiveData(null)
    /**
     * Read once when the view model is created; later connection changes show up only if code sets
     * this value again.
     */
    val connectionText: MutableLiveData<String> = MutableLiveData<String>().apply {
        value = Actions.connectionText()
    }
}
