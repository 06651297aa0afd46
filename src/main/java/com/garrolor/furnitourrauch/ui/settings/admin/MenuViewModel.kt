/*
 * Supplies the admin menu's button labels, each made from a string resource by
 * Globals.getLiveDataText at construction, and keeps them with a data holder in a ViewModel, which
 * outlives configuration changes.
 */
package com.garrolor.furnitourrauch.ui.settings.admin

import androidx.lifecycle.ViewModel

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Globals

class MenuViewModel : ViewModel() {
    val connectionButtonText = Globals.getLiveDataText(R.string.settings_admin_menu_connection_text)
    val commonButtonText = Globals.getLiveDataText(R.string.settings_admin_menu_common_text)
    val smtpButtonText = Globals.getLiveDataText(R.string.settings_admin_menu_smtp_text)
    val resetButtonText = Globals.getLiveDataText(R.string.settings_admin_menu_reset_text)
    val backButtonText = Globals.getLiveDataText(R.string.common_back_button_text)
    val scannerButtonText = Globals.getLiveDataText(R.string.settings_admin_menu_scanner_text)
    val exchangesettingsButtonText = Globals.getLiveDataText(R.string.settings_admin_menu_exchangesettings_text)
    val logfileButtonText = Globals.getLiveDataText(R.string.settings_admin_menu_logfile_text)
    /**
     * The holder is created with null and typed MenuFragment.Data?, so any reader must cope with
     * null until a value is set.
     */
    val data = Globals.getLiveData<MenuFragment.Data?>(null)
}
