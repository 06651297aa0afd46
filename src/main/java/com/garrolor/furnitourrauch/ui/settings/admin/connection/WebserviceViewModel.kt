/*
 * Holds the texts and data shown on the webservice admin connection screen as LiveData. The title,
 * the three field labels and the two button labels are each loaded from a string resource through
 * Globals.getLiveDataText. data carries the screen's WebserviceFragment.Data.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.connection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Globals

class WebserviceViewModel : ViewModel() {

    val title: MutableLiveData<String> = Globals.getLiveDataText(R.string.settings_admin_connection_webservice_fragment_title)

    val enabledText: MutableLiveData<String> = Globals.getLiveDataText(R.string.settings_admin_connection_webservice_fragment_enabled_text)
    val urlTokenText: MutableLiveData<String> = Globals.getLiveDataText(R.string.settings_admin_connection_webservice_fragment_url_token_text)
    val urlPortalText: MutableLiveData<String> = Globals.getLiveDataText(R.string.settings_admin_connection_webservice_fragment_url_portal_text)

    val saveButtonText: MutableLiveData<String> = Globals.getLiveDataText(R.string.common_save_button_text)
    val backButtonText: MutableLiveData<String> = Globals.getLiveDataText(R.string.common_back_button_text)

    /**
     * Starts as null, so any observer must handle the case where no data has been set yet.
     */
    val data = Globals.getLiveData<WebserviceFragment.Data?>(null)
}
