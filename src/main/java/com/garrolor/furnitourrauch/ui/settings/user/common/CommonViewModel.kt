/*
 * Holds observable values for a settings form: a title, two volume labels, and save and back
 * button labels, each built by Globals.getLiveDataText from a string resource id, plus one
 * nullable data holder.
 */
package com.garrolor.furnitourrauch.ui.settings.user.common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Globals

class CommonViewModel : ViewModel() {
    val title : MutableLiveData<String> = Globals.getLiveDataText(R.string.settings_user_common_fragment_title)
    val volumeAppText : MutableLiveData<String> = Globals.getLiveDataText(R.string.settings_user_common_fragment_volumeApp_text)
    val volumeDeviceText : MutableLiveData<String> = Globals.getLiveDataText(R.string.settings_user_common_fragment_volumeDevice_text)
    val saveButtonText : MutableLiveData<String> = Globals.getLiveDataText(R.string.common_save_button_text)
    val backButtonText : MutableLiveData<String> = Globals.getLiveDataText(R.string.common_back_button_text)
    /**
     * Stays null until a caller sets a CommonFragment.Data, so observers must allow for null.
     */
    val data : MutableLiveData<CommonFragment.Data?> = Globals.getLiveData<CommonFragment.Data?>(null)
}
