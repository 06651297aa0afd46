/*
 * Supplies the packing options screen's title, option labels and save and back button texts. Each
 * is a MutableLiveData made by Globals.getLiveDataText from a string resource. It also holds a
 * nullable Data slot from Globals.getLiveData that starts at null. The class has no methods, so
 * any change to these values comes from code that holds the view model.
 */
package com.garrolor.furnitourrauch.ui.collection.packing.options

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Globals

class PackingOptionsViewModel : ViewModel() {

    val title: MutableLiveData<String> = Globals.getLiveDataText(R.string.collection_packing_options_fragment_title)
    val showallText: MutableLiveData<String> =
        Globals.getLiveDataText(R.string.collection_packing_options_fragment_showall_text)
    val setallchilds: MutableLiveData<String> =
        Globals.getLiveDataText(R.string.collection_packing_options_fragment_setallchilds_text)
    val singleorder: MutableLiveData<String> =
        Globals.getLiveDataText(R.string.collection_packing_options_fragment_singleorder_text)
    val pitchallocation: MutableLiveData<String> =
        Globals.getLiveDataText(R.string.collection_packing_options_fragment_pitchallocation_text)
    val setramp: MutableLiveData<String> =
        Globals.getLiveDataText(R.string.collection_packing_options_fragment_setramp_text)
    val holdingtimeButtonText: MutableLiveData<String> =
        Globals.getLiveDataText(R.string.collection_packing_options_fragment_holdingtime_text)
    val saveButtonText: MutableLiveData<String> =
        Globals.getLiveDataText(R.string.common_save_button_text)
    val backButtonText: MutableLiveData<String> =
        Globals.getLiveDataText(R.string.common_back_button_text)
    /**
     * Unlike the text fields, this is typed to PackingOptionsFragment.Data and stays null until a
     * caller stores the screen's Data here.
     */
    val data: MutableLiveData<PackingOptionsFragment.Data?> = Globals.getLiveData(null)
}
