/*
 * Sets the record's telefonVA to the given String, replacing the old value on that same record.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.data.database.importing.ImportAK.Record

private object ImportAKFieldsV6CompanionTelefonVASet : (Record, String) -> Unit {
    override fun invoke(r: Record, v: String) {
        r.telefonVA = v
    }
}
