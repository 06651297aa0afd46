/*
 * Provides the handover screen's labels as LiveData text built from string resources. It also
 * holds a connection status string and the screen's data holder, which starts as null.
 */
package com.garrolor.furnitourrauch.ui.handover

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Globals
import com.garrolor.furnitourrauch.data.database.common.Actions

class HandoverViewModel : ViewModel() {
    val title = Globals.getLiveDataText(R.string.handover_title)
    val tourText= Globals.getLiveDataText(R.string.handover_tour_text)
    val unloadingsText= Globals.getLiveDataText(R.string.handover_unloadings_text)
    val handoverButtonText = Globals.getLiveDataText(R.string.handover_handover_button_text)
    val rvheaderTargetName= Globals.getLiveDataText(R.string.handover_rvheader_target_name_text)
    val rvheaderTargetStreet = Globals.getLiveDataText(R.string.handover_rvheader_target_street_text)
    val rvheaderTargetZipCity = Globals.getLiveDataText(R.string.handover_rvheader_target_zipcity_text)
    val backButtonText = Globals.getLiveDataText(R.string.common_back_button_text)

    /**
     * The value is read once, when the ViewModel is created. It changes later only if something
     * sets it again.
     */
    val connectionText = MutableLiveData<String>().apply { value = Actions.connectionText() }

    /**
     * This stays null until something supplies the screen's Data.
     */
    val data: MutableLiveData<HandoverFragment.Data?>
            = Globals.getLiveData(null)

}
