/*
 * Holds the receivetour screen's LiveData. Labels come from string resources through Globals, a
 * connection text comes from Actions, and the fragment's current Data starts as null.
 */
package com.garrolor.furnitourrauch.ui.receivetour

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Globals
import com.garrolor.furnitourrauch.data.database.common.Actions

class ReceivetourViewModel : ViewModel() {
    val inputTourText: MutableLiveData<String> = Globals.getLiveDataText(R.string.receivetour_tour_text)

    val loadtourButtonText: MutableLiveData<String> = Globals.getLiveDataText(R.string.receivetour_loadtour_button_text)
    val downloadedText: MutableLiveData<String> = Globals.getLiveDataText(R.string.receivetour_downloaded_text)

    val rvheaderTour: MutableLiveData<String> = Globals.getLiveDataText(R.string.receivetour_rvheader_tour)

    /**
     * The value is computed once, when the ViewModel is built. Later changes appear only after
     * updateConnectionText is called.
     */
    val connectionText: MutableLiveData<String> = MutableLiveData<String>().apply { value = Actions.connectionText() }

    val data: MutableLiveData<ReceivetourFragment.Data?> = Globals.getLiveData(null)

    fun updateConnectionText() {
        connectionText.value = Actions.connectionText()
    }

}
