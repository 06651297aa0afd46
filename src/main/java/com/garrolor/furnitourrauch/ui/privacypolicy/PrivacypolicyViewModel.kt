/*
 * Supplies the privacy screen's back-button caption and a nullable slot for its fragment Data,
 * which starts as null.
 */
package com.garrolor.furnitourrauch.ui.privacypolicy

import androidx.lifecycle.ViewModel

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Globals

class PrivacypolicyViewModel : ViewModel() {
    val backButtonText = Globals.getLiveDataText(R.string.common_back_button_text)

    val data = Globals.getLiveData<PrivacypolicyFragment.Data?>(null)
}
