/*
 * Action that starts the save on the signature fragment it is applied to.
 */
package com.garrolor.furnitourrauch.ui.collection.signature.collect

internal object ExecuteSaveAction : (SignatureFragment) -> Unit {
    override fun invoke(fragment: SignatureFragment) {
        fragment.executeSave()
    }
}
