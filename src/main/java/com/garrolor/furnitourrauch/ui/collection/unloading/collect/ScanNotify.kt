/*
 * Wraps a scan result, which may be null, as a no-argument callback that passes it to the
 * fragment's scanNotify when invoked.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import com.garrolor.furnitourrauch.common.data.scanresult.ScanResult

internal class ScanNotify(
    private val unloadingFragment: UnloadingFragment,
    private val result: ScanResult?,
) : Function0<Unit> {
    override fun invoke() {
        unloadingFragment.scanNotify(result)
    }

}
