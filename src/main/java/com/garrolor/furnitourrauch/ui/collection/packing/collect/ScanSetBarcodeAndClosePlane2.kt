/*
 * Copies the scanned package barcode into chaoticBarcode on the packing data and sets closePlane
 * on the given option; the fragment argument is not used.
 */
package com.garrolor.furnitourrauch.ui.collection.packing.collect

import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataExecuter
import com.garrolor.furnitourrauch.data.database.common.Actions

/** Set barcode and close plane option */
internal class ScanSetBarcodeAndClosePlane2(
    private val packingData: PackingFragment.Data,
    private val scanned: Actions.ScannedPackage,
    private val option: PlaneDataExecuter.Option
) : (PackingFragment) -> Unit {
    override fun invoke(frag: PackingFragment) {
        packingData.chaoticBarcode = scanned.packageBarcode
        // Only the flag is set here; any closing happens wherever the option is read afterwards.
        option.closePlane = true
    }
}
