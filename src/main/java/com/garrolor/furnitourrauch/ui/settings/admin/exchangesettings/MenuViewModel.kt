/*
 * Holds the LiveData texts for an exchange settings menu: the scan import, transfer and back
 * buttons, plus an info text. It also holds MenuFragment.Data, which starts at null.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.exchangesettings

import androidx.lifecycle.ViewModel

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Globals

	class MenuViewModel() : ViewModel()
	{

		val scanImportButtonText = Globals.getLiveDataText(R.string.settings_exchangesettings_menu_scanimport_text)
		val scanImportInfoText = Globals.getLiveDataText(R.string.settings_exchangesettings_menu_scanimport_text)
		val transferButtonText = Globals.getLiveDataText(R.string.settings_exchangesettings_menu_transfer_text)
		val backButtonText = Globals.getLiveDataText(R.string.common_back_button_text)
		val data = Globals.getLiveData<MenuFragment.Data?>(null)
	}
