/*
 * Holds the main menu's captions as observable text built from string resources, one per menu
 * entry plus the back button. It also holds a nullable slot for the menu fragment's Data, which
 * starts out empty.
 */
package com.garrolor.furnitourrauch.ui.mainmenu

import androidx.lifecycle.ViewModel

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Globals

class MainmenuViewModel : ViewModel() {
    val receivetourText = Globals.getLiveDataText(R.string.mainmenu_receivetour_text)
    val collectText = Globals.getLiveDataText(R.string.mainmenu_collect_text)
    val sendText = Globals.getLiveDataText(R.string.mainmenu_send_text)
    val handoverText = Globals.getLiveDataText(R.string.mainmenu_handover_text)
    val takeoverText = Globals.getLiveDataText(R.string.mainmenu_takeover_text)
    val settingsText = Globals.getLiveDataText(R.string.mainmenu_settings_text)
    val infoText = Globals.getLiveDataText(R.string.mainmenu_info_text)
    val backButtonText = Globals.getLiveDataText(R.string.common_back_button_text)
    /**
     * Nullable and created with null, because no MainmenuFragment.Data exists yet when the
     * ViewModel is first built.
     */
    val data = Globals.getLiveData<MainmenuFragment.Data?>(null)
}
