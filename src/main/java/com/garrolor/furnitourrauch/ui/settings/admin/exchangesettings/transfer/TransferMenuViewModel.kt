/*
 * Holds the transfer menu's labels as LiveData built from string resources, plus a data slot for
 * the menu fragment that starts out null.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.exchangesettings.transfer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Globals

class TransferMenuViewModel : ViewModel() {
	val scanFtpButtonText = Globals.getLiveDataText(R.string.settings_exchangesettings_ftpmenu_scanftp_text)
	val scanFtpInfoText = Globals.getLiveDataText(R.string.settings_exchangesettings_ftpmenu_scanftp_text)
	val importButtonText = Globals.getLiveDataText(R.string.settings_exchangesettings_ftpmenu_import_text)
	val exportButtonText = Globals.getLiveDataText(R.string.settings_exchangesettings_ftpmenu_export_text)
	val backButtonText = Globals.getLiveDataText(R.string.common_back_button_text)

	/**
	 * Stays null until a TransferMenuFragment.Data value is set, so observers must handle the null
	 * starting value.
	 */
	val	data = Globals.getLiveData<TransferMenuFragment.Data?>(null)
}
