/*
 * Holds the test screen's LiveData: the title and body text from string resources, and a Data
 * holder that starts as null.
 */
package com.garrolor.furnitourrauch.ui.test.simplefragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Globals

class TestSimpleFragmentViewModel : ViewModel() {

    val title = Globals.getLiveDataText(R.string.test_title)

    // UI data
    val text = Globals.getLiveDataText(R.string.test_text)

    // data
    val data : MutableLiveData<TestSimpleFragment.Data?> = Globals.getLiveData(null)
}
