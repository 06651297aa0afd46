/*
 * Holds the packing screen's observable state: a nullable fragment Data slot from
 * Globals.getLiveData and button texts built from string resources through
 * Globals.getLiveDataText.
 */
package com.garrolor.furnitourrauch.ui.collection.packing.collect

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Globals

class PackingViewModel : ViewModel() {

    val data: MutableLiveData<PackingFragment.Data?> = Globals.getLiveData(null)

    /**
     * Created directly, not through Globals, and starts as an empty string rather than null.
     */
    val textUnloadinginfo: MutableLiveData<String> =
        MutableLiveData<String>().apply { value = "" }
    val takephotoButtonText: MutableLiveData<String> =
        Globals.getLiveDataText(R.string.collection_packing_takephoto_button_text)
    val detailsdimensionsButtonText: MutableLiveData<String> =
        Globals.getLiveDataText(R.string.collection_packing_detailsdimensions_button_text)
}
