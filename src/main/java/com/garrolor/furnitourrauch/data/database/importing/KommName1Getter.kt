/*
 * Function object that reads the kommName1 String from an ImportAK.Record.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object KommName1Getter : (ImportAK.Record) -> String {
    override fun invoke(r: ImportAK.Record): String = r.kommName1
}
