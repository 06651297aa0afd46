/*
 * Handles the closing of the signature details screen. It logs the window close under the details
 * signature title and marks the signature fragment's information for recreation.
 */
package com.garrolor.furnitourrauch.ui.collection.signature.collect

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.ui.collection.signature.details.DetailsFragment

class DetailsSignatureCallback(private val fragment: SignatureFragment):
    DetailsFragment.Data.Callback{
    override fun closing(childdata: DetailsFragment.Data) {
        LogAction.windowClosing(R.string.collection_details_signature_title)
        fragment.signatureInformationNeedsRecreation()
    }
}
