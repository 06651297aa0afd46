/*
 * Returns the record's tourNr String exactly as stored, without parsing.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.data.database.importing.ImportAK.Record

private object ImportAKFieldsV6CompanionTourNrGet : (Record) -> String { override fun invoke(r: Record) = r.tourNr }
