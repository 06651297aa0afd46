/*
 * Function object that returns the kommName1 String held by an ImportAK record.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object KommName1Getter : (ImportAK.Record) -> String {
    override fun invoke(r: ImportAK.Record) = r.kommName1
}
