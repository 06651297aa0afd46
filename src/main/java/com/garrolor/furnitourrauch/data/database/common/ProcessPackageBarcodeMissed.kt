/*
 * Shows a deny message through the fragment's toast handler saying that the scanned package is
 * missing. ProcessPackageBarcodeMissedDone completes the signal with Unit when the message's
 * callback runs.
 */
package com.garrolor.furnitourrauch.data.database.common

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.Execute.Signal
import com.garrolor.furnitourrauch.ui.common.ToastMessages

internal object ProcessPackageBarcodeMissed : (PlaneDataFragment.Interface, Signal<Unit>) -> Unit {

    override fun invoke(fragment: PlaneDataFragment.Interface, signal: Signal<Unit>) {
        // The signal carries only Unit, so the caller learns that the message was acknowledged,
        // not any choice.
        ToastMessages.deny(
            fragment.handlers.toast,
            Strings.get(R.string.collection_packing_package_missed),
            ProcessPackageBarcodeMissedDone(signal),
        )
    }
}
