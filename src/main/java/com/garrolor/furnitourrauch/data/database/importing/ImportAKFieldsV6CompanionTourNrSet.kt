/*
 * Writes the given String into the record's tourNr, changing the record in place.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.data.database.importing.ImportAK.Record

private object ImportAKFieldsV6CompanionTourNrSet : (Record, String) -> Unit {
    override fun invoke(r: Record, v: String) {
        r.tourNr = v
    }
}
