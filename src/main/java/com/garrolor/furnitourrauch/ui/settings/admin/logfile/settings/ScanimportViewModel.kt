/*
 * Holds the scan-import settings screen's state: a title, input text and three button captions,
 * each from Globals.getLiveDataText with one string resource id, plus data from
 * Globals.getLiveData with null.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.logfile.settings

import androidx.lifecycle.ViewModel

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Globals

class ScanimportViewModel : ViewModel() {

    val title = Globals.getLiveDataText(R.string.settings_admin_logfile_settings_scanimport_title)
    val inputText = Globals.getLiveDataText(R.string.settings_admin_logfile_settings_scanimport_input)
    val backButtonText = Globals.getLiveDataText(R.string.common_back_button_text)
    val scanButtonText = Globals.getLiveDataText(R.string.settings_admin_logfile_settings_scanimport_scanbutton)
    val saveButtonText = Globals.getLiveDataText(R.string.settings_admin_logfile_settings_scanimport_save)
    /**
     * The type argument is nullable so the null passed here is accepted; readers must handle data
     * being absent.
     */
    val data = Globals.getLiveData<ScanimportFragment.Data?>(null)
}
