/*
 * Returns the telefonKD String held on the record, unchanged and without any parsing.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.data.database.importing.ImportAK.Record

private object ImportAKFieldsV6CompanionTelefonKDGet : (Record) -> String { override fun invoke(r: Record) = r.telefonKD }
