/*
 * Provides the labels for the holding time screen as LiveData loaded from string resources through
 * Globals. This covers the title, time, reason and save and back buttons. It also provides a
 * HoldingtimeFragment.Data holder that starts as null.
 */
package com.garrolor.furnitourrauch.ui.collection.holdingtime

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Globals

class HoldingtimeViewModel : ViewModel() {

    val title: MutableLiveData<String> =
        Globals.getLiveDataText(R.string.collection_holdingtime_title)
    val timeText: MutableLiveData<String> =
        Globals.getLiveDataText(R.string.collection_holdingtime_time_text)
    val reasonText: MutableLiveData<String> =
        Globals.getLiveDataText(R.string.collection_holdingtime_reason_text)
    val saveButtonText: MutableLiveData<String> =
            Globals.getLiveDataText(R.string.common_save_button_text)
    val backButtonText: MutableLiveData<String> =
        Globals.getLiveDataText(R.string.common_back_button_text)
    

    /**
     * Observers see null here until a value is posted.
     */
    val data: MutableLiveData<HoldingtimeFragment.Data?> = Globals.getLiveData(null)
    
}
