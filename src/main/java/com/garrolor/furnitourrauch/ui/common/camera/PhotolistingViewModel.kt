/*
 * Holds the photo list screen's texts as LiveData loaded from string resources. It also holds a
 * PhotolistingFragment.Data value that starts out null.
 */
package com.garrolor.furnitourrauch.ui.common.camera

import androidx.lifecycle.ViewModel

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Globals

class PhotolistingViewModel: ViewModel() {
    val title = Globals.getLiveDataText(R.string.photolisting_fragment_title)
    val noRecordsText = Globals.getLiveDataText(R.string.photolisting_fragment_no_records)
    val addButtonText = Globals.getLiveDataText(R.string.photolisting_fragment_add_button_text)
    val backButtonText = Globals.getLiveDataText(R.string.common_back_button_text)

    /**
     * Stays null until a Data value is posted.
     */
    val data = Globals.getLiveData<PhotolistingFragment.Data?>(null)
}
