/*
 * Function object that returns the kommName2 String held by an ImportAK record.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object KommName2Getter : (ImportAK.Record) -> String {
    override fun invoke(r: ImportAK.Record) = r.kommName2
}
