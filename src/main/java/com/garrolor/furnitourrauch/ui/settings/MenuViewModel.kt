/*
 * Holds the settings menu's three button labels as LiveData taken from Globals by string resource.
 * It also holds a slot for the fragment's Data, which starts as null and which MenuFragment passes
 * to PlaneData.setupOnCreate.
 */
package com.garrolor.furnitourrauch.ui.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Globals

class MenuViewModel : ViewModel() {
    val userButtonText: MutableLiveData<String> =
        Globals.getLiveDataText(R.string.settings_menu_user_text)
    val adminButtonText: MutableLiveData<String> =
        Globals.getLiveDataText(R.string.settings_menu_admin_text)
    val backButtonText: MutableLiveData<String> =
        Globals.getLiveDataText(R.string.common_back_button_text)

    val data: MutableLiveData<MenuFragment.Data?> = Globals.getLiveData<MenuFragment.Data?>(null)
}
