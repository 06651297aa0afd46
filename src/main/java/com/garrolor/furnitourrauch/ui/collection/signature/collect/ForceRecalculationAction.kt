/*
 * Action that forces a signature adapter item's resizer to recalculate.
 */
package com.garrolor.furnitourrauch.ui.collection.signature.collect

internal object ForceRecalculationAction : (SignatureViewAdapter.Item) -> Unit {
    override fun invoke(item: SignatureViewAdapter.Item) {
        item.resizer.forceRecalculation()
    }
}
