/*
 * Holds the LiveData an SFTP connection form observes. It has the same set of fields as
 * FtpViewModel, but its labels for host, port, username, password, active mode and the NTP fields
 * come from SFTP-specific string resources through Globals.getLiveDataText.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.connection

import androidx.lifecycle.ViewModel

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Globals

class SftpViewModel : ViewModel() {
    val title =Globals.getLiveDataText(
        R.string.settings_admin_connection_sftp_fragment_title
    )
    val hostText =Globals.getLiveDataText(
            R.string.settings_admin_connection_sftp_fragment_host_text
        )
    val portText =Globals.getLiveDataText(
            R.string.settings_admin_connection_sftp_fragment_port_text
        )
    val usernameText =Globals.getLiveDataText(
            R.string.settings_admin_connection_sftp_fragment_username_text
        )
    val passwordText =Globals.getLiveDataText(
            R.string.settings_admin_connection_sftp_fragment_password_text
        )
    val activemodeText =Globals.getLiveDataText(
            R.string.settings_admin_connection_sftp_fragment_activemode_text
        )
    /**
     * Only the save and back texts use common resources, shared with FtpViewModel and other
     * screens, so editing them changes every screen that uses them.
     */
    val saveButtonText =Globals.getLiveDataText(R.string.common_save_button_text)
    val backButtonText =Globals.getLiveDataText(R.string.common_back_button_text)
    val ntpEnableText=Globals.getLiveDataText(R.string.settings_admin_connection_sftp_fragment_ntp_enable_text)
    val ntpAddressText =Globals.getLiveDataText(R.string.settings_admin_connection_sftp_fragment_ntp_address_text)
    /**
     * Starts as null; anything observing it has to handle the empty state.
     */
    val data = Globals.getLiveData<SftpFragment.Data?>(null)
}
