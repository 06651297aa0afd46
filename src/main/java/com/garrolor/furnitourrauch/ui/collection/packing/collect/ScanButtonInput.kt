/*
 * Scan input tied to an image button that sends its results to the packing fragment. Every
 * constructor argument except packingFragment goes straight to InputScan. Each result passes a
 * display-only check and a null check before it reaches scanNotify through Execute.onMain.
 */
package com.garrolor.furnitourrauch.ui.collection.packing.collect

import android.widget.ImageButton
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import com.garrolor.furnitourrauch.common.data.scanresult.ScanResult
import com.garrolor.furnitourrauch.common.ui.ActivityRegister
import com.garrolor.furnitourrauch.common.ui.ScanAction
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.input.InputScan
import com.garrolor.furnitourrauch.ui.common.ToastMessages

class ScanButtonInput(
    private val packingFragment: PackingFragment,
    register: ActivityRegister,
    planeFragment: PlaneDataFragment<PackingFragment>,
    data: PackingFragment.Data,
    handler: ToastMessages.Handler,
    button: ImageButton
) : InputScan(register, planeFragment, data, handler, button) {
    override suspend fun scanResult(action: ScanAction?, result: ScanResult?) {
        // This check runs before the hand-off through Execute.onMain, so a display-only fragment
        // drops every scan, null or not.
        if (packingFragment.data.displayOnly) return
        Execute.onMain {
            // Null results are skipped here, and the action argument is never used.
            if (result != null) packingFragment.scanNotify(result)
        }
    }
}
