/*
 * Holds what the connections list screen observes: four texts loaded from string resources through
 * Globals.getLiveDataText, and a slot for ConnectionsFragment.Data that starts as null.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.connection

import androidx.lifecycle.ViewModel

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Globals

class ConnectionsViewModel() : ViewModel() {
    val title = Globals.getLiveDataText(
        R.string.settings_admin_connections_fragment_title
    )
    val noRecordsText = Globals.getLiveDataText(
        R.string.settings_admin_connections_fragment_no_records
    )
    val addButtonText =Globals.getLiveDataText(
            R.string.settings_admin_connections_fragment_add_button_text
        )
    val backButtonText =Globals.getLiveDataText(R.string.common_back_button_text)
    val data= Globals.getLiveData<ConnectionsFragment.Data?>(null)

}
