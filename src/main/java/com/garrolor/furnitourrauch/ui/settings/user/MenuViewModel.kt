/*
 * Holds observable values for a menu screen: six button labels, each built by
 * Globals.getLiveDataText from a string resource id, and one nullable data holder. Being a
 * ViewModel, these values outlive configuration changes of the screen that owns it.
 */
package com.garrolor.furnitourrauch.ui.settings.user

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Globals

class MenuViewModel : ViewModel() {
    val documentationButtonText : MutableLiveData<String> = Globals.getLiveDataText(R.string.settings_user_menu_documentation_text)
    val connectionButtonText : MutableLiveData<String> = Globals.getLiveDataText(R.string.settings_user_menu_connection_text)
    val commonButtonText : MutableLiveData<String> = Globals.getLiveDataText(R.string.settings_user_menu_common_text)
    val evaluationButtonText : MutableLiveData<String> = Globals.getLiveDataText(R.string.settings_user_menu_evaluation_text)
    val scanconfigButtonText : MutableLiveData<String> = Globals.getLiveDataText(R.string.settings_user_menu_scanconfig_text)
    val backButtonText : MutableLiveData<String> = Globals.getLiveDataText(R.string.common_back_button_text)

    /**
     * Starts as null, so observers must handle the empty case until some caller sets a
     * MenuFragment.Data value.
     */
    val data : MutableLiveData<MenuFragment.Data?> = Globals.getLiveData<MenuFragment.Data?>(null)
}
