/*
 * Provides the label and button texts for the pitch screen as LiveData. It also holds data, which
 * starts as null and is handed with the fragment's own Data to PlaneData.setupOnCreate in
 * onCreateView.
 */
package com.garrolor.furnitourrauch.ui.collection.pitchinput

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Globals

class PitchinputViewModel : ViewModel() {
    val pitchText: MutableLiveData<String> =
        Globals.getLiveDataText(R.string.collection_pitchinput_pitch_text)
    val saveButtonText: MutableLiveData<String> =
        Globals.getLiveDataText(R.string.common_save_button_text)
    val backButtonText: MutableLiveData<String> =
        Globals.getLiveDataText(R.string.common_back_button_text)

    val data: MutableLiveData<PitchinputFragment.Data?> = Globals.getLiveData<PitchinputFragment.Data?>(null)

}
