/*
 * Holds the display texts for the signature collection screen, each obtained from getLiveDataText
 * with a string resource id, plus a live holder for SignatureFragment.Data that starts as null.
 */
package com.garrolor.furnitourrauch.ui.collection.signature.collect

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Globals
import com.garrolor.furnitourrauch.common.extensions.Globals.Companion.getLiveDataText

class SignatureViewModel : ViewModel() {

    val title =
        getLiveDataText(R.string.collection_signature_title)

    val buttonClearSignatureDownText =
        getLiveDataText(R.string.collection_signature_buttonClearSignatureText)
    /**
     * The up and down clear-signature buttons take their text from the same string resource.
     */
    val buttonClearSignatureUpText =
        getLiveDataText(R.string.collection_signature_buttonClearSignatureText)

    val receiverText =
        getLiveDataText(R.string.collection_signature_receiver_text)
    val saveButtonText =
        getLiveDataText(R.string.common_save_button_text)
    val detailsButtonText =
        getLiveDataText(R.string.collection_signature_detailsButtonText)
    val backButtonText =
        getLiveDataText(R.string.common_back_button_text)

    /**
     * Null until a Data value is assigned.
     */
    val data: MutableLiveData<SignatureFragment.Data?> = Globals.getLiveData<SignatureFragment.Data?>(null)
}
