/*
 * Scan input for the unloading screen. It hands its constructor arguments to InputScan and
 * forwards each scan result to the fragment on the main thread, unless the fragment is
 * display-only.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import android.widget.ImageButton
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import com.garrolor.furnitourrauch.common.data.scanresult.ScanResult
import com.garrolor.furnitourrauch.common.ui.ActivityRegister
import com.garrolor.furnitourrauch.common.ui.ScanAction
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.input.InputScan
import com.garrolor.furnitourrauch.ui.common.ToastMessages

class UnloadingScanInput(
    private val unloadingFragment: UnloadingFragment,
    register: ActivityRegister,
    receiver: PlaneDataFragment<UnloadingFragment>,
    acCompanion: UnloadingFragment.Data,
    handler: ToastMessages.Handler,
    button: ImageButton,
) : InputScan(
    register,
    receiver,
    acCompanion,
    handler,
    button
) {
    override suspend fun scanResult(scanAction: ScanAction?, result: ScanResult?) {
        // In display-only mode scans are dropped silently, so the fragment never receives them.
        if (unloadingFragment.data.displayOnly) {
            return
        }
        // The fragment is reached through a ScanNotify callback run by Execute.onMain, not called
        // directly from this suspend handler.
        Execute.onMain(ScanNotify(unloadingFragment, result))
    }
}
