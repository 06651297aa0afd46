/*
 * Shows a deny message through the fragment's toast handler saying that the scanned barcode has
 * the wrong type for a package. ScanResultToPackageBarcodeDone completes the signal with Unit when
 * the message's callback runs.
 */
package com.garrolor.furnitourrauch.data.database.common

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.Execute.Signal
import com.garrolor.furnitourrauch.ui.common.ToastMessages

internal object ScanResultToPackageBarcode : (PlaneDataFragment.Interface, Signal<Unit>) -> Unit {

    override fun invoke(fragment: PlaneDataFragment.Interface, signal: Signal<Unit>) {
        // No value is returned, so the caller only knows that the user saw the message.
        ToastMessages.deny(
            fragment.handlers.toast,
            Strings.get(R.string.collection_packing_invalid_barcodetype),
            ScanResultToPackageBarcodeDone(signal),
        )
    }
}
