/*
 * Unloads each record of the packing data with the Scan unload method, one at a time. The record
 * list and the per-record stop check are both read through planeFragment.onMainGet, and unloading
 * runs between them. The first exception ends the whole run and is shown as an
 * AutoUnloadErrorDialog through the fragment owner's onMain.
 */
package com.garrolor.furnitourrauch.ui.collection.packing.collect

import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataExecuter
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import com.garrolor.furnitourrauch.common.extensions.copyOf
import com.garrolor.furnitourrauch.data.database.states.UnloadMethod

internal suspend fun executeAutoUnload(
    planeFragment: PlaneDataFragment<PackingFragment>,
    option: PlaneDataExecuter.Option,
    fragment: PackingFragment,
    data: PackingFragment.Data
) {
    try {
        val records = planeFragment.onMainGet {
            data.records.copyOf()
        }
        for (record in records) {
            PackingFragment.Suspended.unloading(data, record.ps.id, UnloadMethod.Scan, option)
            val continueAutoUnloading = planeFragment.onMainGet(
                AutoUnloadAllDone(record)
            )
            // A true answer from AutoUnloadAllDone ends the loop, so the later records are not
            // unloaded.
            if (continueAutoUnloading) break
        }
    } catch (ex: Exception) {
        fragment.data.owner.onMain(AutoUnloadErrorDialog(ex))
    }
}
