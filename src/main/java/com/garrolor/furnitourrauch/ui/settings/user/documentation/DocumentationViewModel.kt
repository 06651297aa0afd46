/*
 * Keeps the back button label as LiveData from a string resource, along with the nullable slot
 * that DocumentationFragment passes to PlaneData.setupOnCreate for its Data.
 */
package com.garrolor.furnitourrauch.ui.settings.user.documentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Globals

class DocumentationViewModel : ViewModel() {

    val backButtonText: MutableLiveData<String> = Globals.getLiveDataText(R.string.common_back_button_text)

    val data: MutableLiveData<DocumentationFragment.Data?> = Globals.getLiveData(null)
}
