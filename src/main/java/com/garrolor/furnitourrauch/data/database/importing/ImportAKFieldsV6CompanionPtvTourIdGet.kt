/*
 * Returns the record's ptvTourId String as stored, with no parsing or formatting.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.data.database.importing.ImportAK.Record

private object ImportAKFieldsV6CompanionPtvTourIdGet : (Record) -> String { override fun invoke(r: Record) = r.ptvTourId }
