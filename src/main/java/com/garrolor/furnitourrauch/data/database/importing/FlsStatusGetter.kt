/*
 * Reads flsStatus from an ImportPS.Record; the nullable result type obliges callers to handle
 * null.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object FlsStatusGetter : (ImportPS.Record) -> Int? {
    override fun invoke(r: ImportPS.Record): Int?  = r.flsStatus
}
