/*
 * Keeps the key and value label texts and the fragment's Data holder as LiveData, so they outlive
 * recreation of the fragment's view.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.email

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Globals

class EmailProviderItemViewModel : ViewModel()
{
    val keyText = Globals.getLiveDataText(R.string.settings_admin_smtp_provideritem_fragment_key_text)
    val valueText = Globals.getLiveDataText(R.string.settings_admin_smtp_provideritem_fragment_value_text)
    val data: MutableLiveData<EmailProviderItemFragment.Data?> = Globals.getLiveData(null)
}
