/*
 * Shows a deny message through the fragment's toast handler saying that the unloading point for
 * the scanned package is missing. ProcessPackageBarcodeUnloadingpointMissedDone completes the
 * signal with Unit when the message's callback runs.
 */
package com.garrolor.furnitourrauch.data.database.common

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.Execute.Signal
import com.garrolor.furnitourrauch.ui.common.ToastMessages

internal object ProcessPackageBarcodeUnloadingpointMissed : (PlaneDataFragment.Interface, Signal<Unit>) -> Unit {

    override fun invoke(fragment: PlaneDataFragment.Interface, signal: Signal<Unit>) {
        // The signal carries Unit only, so acknowledgement is the sole outcome.
        ToastMessages.deny(
            fragment.handlers.toast,
            Strings.get(R.string.collection_packing_unloadingpoint_missed),
            ProcessPackageBarcodeUnloadingpointMissedDone(signal),
        )
    }
}
