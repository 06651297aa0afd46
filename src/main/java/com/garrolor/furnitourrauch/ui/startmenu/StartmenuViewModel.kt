/*
 * Exposes the start menu's title, client, info and quit-button texts as LiveData built from string
 * resources by Globals.getLiveDataText, plus one nullable data holder.
 */
package com.garrolor.furnitourrauch.ui.startmenu

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Globals

class StartmenuViewModel : ViewModel() {
    val title = Globals.getLiveDataText(R.string.startmenu_title)

    val clientText = Globals.getLiveDataText(R.string.startmenu_client_text)
    val infoText = Globals.getLiveDataText(R.string.startmenu_info_text)
    val quitButtonText = Globals.getLiveDataText(R.string.common_quit_button_text)

    /**
     * Starts as null, so observers have to handle the null case until a value is set.
     */
    val data: MutableLiveData<StartmenuFragment.Data?> = Globals.getLiveData<StartmenuFragment.Data?>(null)
}
