/*
 * Gathers the texts for the common admin settings screen, each made from a string resource by
 * Globals.getLiveDataText when the view model is built. It also keeps a nullable holder for
 * CommonFragment.Data, all inside a ViewModel so they survive configuration changes.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.common

import androidx.lifecycle.ViewModel

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Globals

class CommonViewModel : ViewModel() {
    val title = Globals.getLiveDataText(R.string.settings_admin_common_fragment_title)
    val terminalIdText = Globals.getLiveDataText(R.string.settings_admin_common_fragment_terminalid_text)
    val volumeText = Globals.getLiveDataText(R.string.settings_admin_common_fragment_volume_text)
    val debugmodeSwitchText = Globals.getLiveDataText(R.string.settings_admin_common_fragment_debugmode_switch_text)
    val debugmodeDescription = Globals.getLiveDataText(R.string.settings_admin_common_fragment_debugmode_description)
    val useScanbuttonSwitchText = Globals.getLiveDataText(R.string.settings_admin_common_fragment_usescanbutton_switch_text)
    val reportingSwitchText = Globals.getLiveDataText(R.string.settings_admin_common_fragment_reporting_switch_text)
    val secretKeyText = Globals.getLiveDataText(R.string.settings_admin_common_fragment_secretKey_text)
    /**
     * The save and back labels use the shared common_ resource keys, which other admin screens use
     * too, so editing those strings changes every such screen.
     */
    val saveButtonText = Globals.getLiveDataText(R.string.common_save_button_text)
    val backButtonText = Globals.getLiveDataText(R.string.common_back_button_text)
    val resetlicenseButtonText = Globals.getLiveDataText(R.string.settings_admin_common_fragment_resetlicense)
    /**
     * The holder starts as null, so observers must handle the empty case before data arrives.
     */
    val data = Globals.getLiveData<CommonFragment.Data?>(null)
}
