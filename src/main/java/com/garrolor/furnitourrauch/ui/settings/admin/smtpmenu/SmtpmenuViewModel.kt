/*
 * Holds the menu's three button labels as LiveData built from string resources, plus a LiveData
 * slot for the fragment's Data, starting as null, that the fragment hands to
 * PlaneData.setupOnCreate.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.smtpmenu

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Globals

class SmtpmenuViewModel : ViewModel() {
    val tourButtonText = Globals.getLiveDataText(R.string.settings_admin_smtpmenu_tour_text)
    val logfileButtonText = Globals.getLiveDataText(R.string.settings_admin_smtpmenu_logfile_text)

    //back button
    val backButtonText = Globals.getLiveDataText(R.string.common_back_button_text)

    //Data
    val data: MutableLiveData<SmtpmenuFragment.Data?> = Globals.getLiveData<SmtpmenuFragment.Data?>(null)
}
