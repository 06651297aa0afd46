/*
 * Holds the texts for the user evaluation settings screen, including the secret key prompt, as
 * LiveData built from string resources, along with a nullable slot for an EvaluationFragment.Data
 * value.
 */
package com.garrolor.furnitourrauch.ui.settings.user.evaluation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Globals

class EvaluationViewModel : ViewModel() {

    val title: MutableLiveData<String> = Globals.getLiveDataText(R.string.settings_user_evaluation_fragment_title)
    val secretKeyText: MutableLiveData<String> =
        Globals.getLiveDataText(R.string.settings_user_evaluation_fragment_secretKey_text)
    val saveButtonText: MutableLiveData<String> = Globals.getLiveDataText(R.string.common_save_button_text)
    val backButtonText: MutableLiveData<String> = Globals.getLiveDataText(R.string.common_back_button_text)

    /**
     * Starts as null and holds nothing until an EvaluationFragment.Data is stored in it.
     */
    val data: MutableLiveData<EvaluationFragment.Data?> = Globals.getLiveData(null)
}
