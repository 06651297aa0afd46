/*
 * Holds the logfile admin screen's state as properties built once per ViewModel instance: eight
 * button captions from Globals.getLiveDataText, each given one string resource id, and data from
 * Globals.getLiveData with null. No methods are defined, so the code that reads these properties
 * supplies all behavior.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.logfile

import androidx.lifecycle.ViewModel

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Globals

class LogfileViewModel : ViewModel() {

    val backButtonText = Globals.getLiveDataText(R.string.common_back_button_text)
    val mailButtonText = Globals.getLiveDataText(R.string.settings_admin_logfile_mail)
    val shareButtonText = Globals.getLiveDataText(R.string.settings_admin_logfile_share)
    val clearButtonText = Globals.getLiveDataText(R.string.settings_admin_logfile_clear)
    val testButtonText = Globals.getLiveDataText(R.string.settings_admin_logfile_test)
    val readButtonText = Globals.getLiveDataText(R.string.settings_admin_logfile_read)
    val autofillButtonText = Globals.getLiveDataText(R.string.settings_admin_logfile_autofill)
    val viewmodeButtonText = Globals.getLiveDataText(R.string.settings_admin_logfile_viewmode)
    val data = Globals.getLiveData<LogfileFragment.Data?>(null)
}
