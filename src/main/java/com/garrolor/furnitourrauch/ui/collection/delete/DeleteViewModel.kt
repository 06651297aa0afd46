/*
 * Supplies the status, status text and button labels of the collection delete screen as LiveData
 * read from string resources. It also keeps a DeleteFragment.Data holder that starts empty.
 */
package com.garrolor.furnitourrauch.ui.collection.delete

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Globals

class DeleteViewModel : ViewModel() {

    val statusText: MutableLiveData<String> =
        Globals.getLiveDataText(R.string.collection_delete_state_text)
    val statustextText: MutableLiveData<String> =
        Globals.getLiveDataText(R.string.collection_delete_statetext_text)
    val saveButtonText: MutableLiveData<String> =
        Globals.getLiveDataText(R.string.common_save_button_text)
    val backButtonText: MutableLiveData<String> =
        Globals.getLiveDataText(R.string.common_back_button_text)


    /**
     * Null until data is posted, so observers must handle the empty case.
     */
    val data: MutableLiveData<DeleteFragment.Data?> = Globals.getLiveData(null)
}
