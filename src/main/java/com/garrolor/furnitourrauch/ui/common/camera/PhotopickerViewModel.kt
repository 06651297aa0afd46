/*
 * Holds the photo picker's texts as LiveData from string resources, including recording-failed and
 * save-prompt messages, plus a PhotopickerFragment.Data holder.
 */
package com.garrolor.furnitourrauch.ui.common.camera

import androidx.lifecycle.ViewModel

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Globals

class PhotopickerViewModel: ViewModel() {
    val title = Globals.getLiveDataText(R.string.photopicker_title)
    val recordingfailed = Globals.getLiveDataText(R.string.photopicker_recordingfailed)
    val asksave = Globals.getLiveDataText(R.string.photopicker_asksave)
    val backButtonText = Globals.getLiveDataText(R.string.common_back_button_text)

    /**
     * Stays null until a Data value is set.
     */
    val data = Globals.getLiveData<PhotopickerFragment.Data?>(null)
}
