/*
 * Returns the versandzielName1 String held on the record, with no conversion applied.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.data.database.importing.ImportAK.Record

private object ImportAKFieldsV6CompanionVersandzielName1Get : (Record) -> String { override fun invoke(r: Record) = r.versandzielName1 }
