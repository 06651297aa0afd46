/*
 * Specializes InputScan for the tour screen. Its constructor arguments go straight to the base
 * class, and the fragment is kept only to receive scan results. Each result is handed to the
 * fragment's scanNotify inside Execute.onMain.
 */
package com.garrolor.furnitourrauch.ui.collection.tour

import android.widget.ImageButton
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import com.garrolor.furnitourrauch.common.data.scanresult.ScanResult
import com.garrolor.furnitourrauch.common.ui.ActivityRegister
import com.garrolor.furnitourrauch.common.ui.ScanAction
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.input.InputScan
import com.garrolor.furnitourrauch.ui.common.ToastMessages

class TourFragmentScanInput(
    private val fragment: TourFragment,
    register: ActivityRegister,
    planeFragment: PlaneDataFragment<TourFragment>,
    data: TourFragment.Data,
    handler: ToastMessages.Handler,
    button: ImageButton
) : InputScan(
    register,
    planeFragment,
    data,
    handler,
    button
) {
    /**
     * The action is not used, and a null result is passed on unchanged for scanNotify to handle.
     */
    override suspend fun scanResult(action: ScanAction?, result: ScanResult?) {
        Execute.onMain {
            fragment.scanNotify(result)
        }
    }
}
