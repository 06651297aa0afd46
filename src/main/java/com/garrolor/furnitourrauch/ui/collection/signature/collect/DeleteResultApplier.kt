/*
 * Copies the delete screen's status back into the signature fragment. Its text goes into the
 * input's edit text, and both the id and the text go into the fragment data.
 */
package com.garrolor.furnitourrauch.ui.collection.signature.collect

import com.garrolor.furnitourrauch.ui.collection.delete.DeleteFragment

internal class DeleteResultApplier(private val deleteFragmentData: DeleteFragment.Data) :
    (SignatureFragment) -> Unit {
    override fun invoke(fragment: SignatureFragment) {
        fragment.inputReceiver.editText.setText(deleteFragmentData.statusText)
        fragment.data.empfaengerStatusId = deleteFragmentData.statusId
        fragment.data.empfaengerStatusText = deleteFragmentData.statusText
    }
}
