/*
 * Exposes the texts for the admin connection settings screen, each resolved from a string resource
 * through Globals.getLiveDataText at construction. It also holds ConnectionFragment.Data, kept in
 * a ViewModel so both outlive configuration changes.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.connection

import androidx.lifecycle.ViewModel

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Globals

class ConnectionViewModel : ViewModel() {
    val title = Globals.getLiveDataText(R.string.settings_admin_connection_fragment_title)
    val enabledText = Globals.getLiveDataText(R.string.settings_admin_connection_fragment_enabled_text)
    val nameText = Globals.getLiveDataText(R.string.settings_admin_connection_fragment_name_text)
    val protocolText = Globals.getLiveDataText(R.string.settings_admin_connection_fragment_protocol_text)
    val protocoloptionsText = Globals.getLiveDataText(R.string.settings_admin_connection_fragment_protocoloptions_text)
    val webserviceText = Globals.getLiveDataText(R.string.settings_admin_connection_fragment_webservice_text)
    val saveButtonText = Globals.getLiveDataText(R.string.common_save_button_text)
    val backButtonText = Globals.getLiveDataText(R.string.common_back_button_text)
    /**
     * The initial value is null, so code reading it must handle null before a
     * ConnectionFragment.Data is set.
     */
    val data = Globals.getLiveData<ConnectionFragment.Data?>(null)
}
