/*
 * Looks for the adapter entry whose ps id equals the scanned teil id, then stores that id as
 * selectedPackageId and selects the entry.
 */
package com.garrolor.furnitourrauch.ui.collection.packing.collect

import com.garrolor.furnitourrauch.data.database.common.Actions

/** Select package item by id, store selectedPackageId */
internal class ScanSelectPackageItem(private val scanned: Actions.ScannedPackage, private val packingData: PackingFragment.Data) : (PackingFragment) -> Unit {
    override fun invoke(frag: PackingFragment) {
        for (packageItem in frag.presenter.adapter.all) {
            // Entries with a null value or null ps never match; if nothing matches,
            // selectedPackageId and the selection stay unchanged.
            if (packageItem.value?.ps?.id == scanned.teil.id) {
                packingData.selectedPackageId = scanned.teil.id
                frag.presenter.adapter.selectItem(packageItem, true)
                // Stops at the first match, so with duplicate ids only the earlier entry is
                // selected.
                break
            }
        }
    }
}
