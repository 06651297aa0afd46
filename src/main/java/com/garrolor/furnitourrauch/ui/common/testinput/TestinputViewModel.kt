/*
 * Holds the screen's label texts as LiveData built from string resources, plus the plane data,
 * which starts as null. The fragment observes inputText, executeButton and backButtonText and
 * passes data to PlaneData.setupOnCreate.
 */
package com.garrolor.furnitourrauch.ui.common.testinput

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Globals

class TestinputViewModel : ViewModel() {
    val title: MutableLiveData<String> = Globals.getLiveDataText(R.string.testinput_title)
    val inputText: MutableLiveData<String> = Globals.getLiveDataText(R.string.testinput_input_text)
    val executeButton: MutableLiveData<String> = Globals.getLiveDataText(R.string.testinput_execute_button)
    val backButtonText: MutableLiveData<String> = Globals.getLiveDataText(R.string.common_back_button_text)

    val data = Globals.getLiveData<TestinputFragment.Data?>(null)
}
