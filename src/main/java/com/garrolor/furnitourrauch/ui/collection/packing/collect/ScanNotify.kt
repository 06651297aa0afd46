/*
 * Turns a scan result into a package barcode with Actions.scanResultToPackageBarcode and passes it
 * to PackingFragment.Suspended.scan. If the conversion gives no barcode, the call returns quietly
 * without scanning or showing a message. Any exception from the conversion or the scan is shown as
 * an error dialog through the handlers' toast, on the main side.
 */
package com.garrolor.furnitourrauch.ui.collection.packing.collect

import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataExecuter
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import com.garrolor.furnitourrauch.common.data.scanresult.ScanResult
import com.garrolor.furnitourrauch.data.database.common.Actions
import com.garrolor.furnitourrauch.data.database.common.PackageBarcode
import com.garrolor.furnitourrauch.ui.common.ToastMessages

internal suspend fun runScanNotify(
    planeFragment: PlaneDataFragment<PackingFragment>,
    option: PlaneDataExecuter.Option,
    scanResult: ScanResult,
    data: PackingFragment.Data
) {
    try {
        val barcode: PackageBarcode =
            Actions.scanResultToPackageBarcode(planeFragment, scanResult) ?: return
        PackingFragment.Suspended.scan(data, option, barcode)
    } catch (ex: Exception) {
        planeFragment.onMain {
            ToastMessages.errorDialog(handlers.toast, ex)
        }
    }
}
