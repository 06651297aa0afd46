package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import com.garrolor.furnitourrauch.ui.collection.order.collect.OrderFragment
import java.util.UUID

/**
 * Refreshes the [UnloadingFragment] list after an unload and, if a chaotic
 * barcode was scanned, feeds it back through [UnloadingFragment.scan].
 */
internal class UnloadRefreshAction(
    private val entladeID: UUID,
    private val packingData: OrderFragment.Data
) : (UnloadingFragment) -> Unit {
    /**
     * The list is refreshed for the given entlade first, so a following scan works against the
     * updated rows.
     */
    override fun invoke(fragment: UnloadingFragment) {
        fragment.refreshRv(entladeID)
        // An empty chaotic barcode means none was scanned during packing, and no scan is fed back.
        if (!packingData.chaoticBarcode.isEmpty) {
            // The raw barcode text and its parsed form are both passed, and both come from the
            // same value.
            fragment.scan(
                packingData.chaoticBarcode,
                packingData.chaoticBarcode.toBarcode()
            )
        }
    }
}
