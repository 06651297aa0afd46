/*
 * Adapter item action that ignores the item and refreshes the captured fragment's whole signature
 * information.
 */
package com.garrolor.furnitourrauch.ui.collection.signature.collect

internal class SignatureItemInfoUpdater(private val fragment: SignatureFragment) :
    (SignatureViewAdapter.Item) -> Unit {
    override fun invoke(item: SignatureViewAdapter.Item) {
        fragment.signature.updateInformation()
    }
}
