/*
 * Holds the takeover screen's labels as LiveData, along with the current connection text and
 * optional fragment data. All values start from string resources or from Actions, and data starts
 * as null.
 */
package com.garrolor.furnitourrauch.ui.takeover

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Globals
import com.garrolor.furnitourrauch.data.database.common.Actions

class TakeoverViewModel :ViewModel(){
    val title = Globals.getLiveDataText(R.string.takeover_title)

    val handoveridText = Globals.getLiveDataText(R.string.takeover_handoverid_text)

    val takeoverButtonText = Globals.getLiveDataText(R.string.takeover_takeover_button_text)

    val backButtonText = Globals.getLiveDataText(R.string.common_back_button_text)

    /**
     * The connection text is computed once, when the ViewModel is created, and is not refreshed
     * afterwards.
     */
    val connectionText = MutableLiveData<String>().apply { value = Actions.connectionText()}

    val data = Globals.getLiveData<TakeoverFragment.Data?>(null)


}
