/*
 * Turns the stored filename of a multiformat signature into the name used for export, putting the
 * terminal ID in place of the "[TermID]" placeholder. The stored name is parsed back into tour,
 * unloading stop, load sequence and timestamp, then rebuilt in the export pattern.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.typeconverters.CommonInstantFormats
import com.garrolor.furnitourrauch.data.App
import org.threeten.bp.Instant

internal class SignatureItemExport(
    val tourNr: String,
    val entladestelle: Int,
    val entladestellenLadefolge: String,
    val timestamp: Instant
) {
    companion object {
        val FIELD_TERMID = "[TermID]"

        fun fillTermId(path: String) = path.replace(FIELD_TERMID, App.terminalID)

        /**
         * An empty name yields an empty string; any other name must follow the
         * SignatureItemMultiformat pattern, or parsing fails.
         */
        fun multiformatToExportFilename(databaseFilename: String) = when {
            databaseFilename.isEmpty() -> ""
            else -> {
                val parsed = SignatureItemMultiformat.Image.parse(databaseFilename)
                fillTermId(
                    Image(
                        parsed.tourNr,
                        parsed.entladestelle,
                        parsed.entladestellenLadefolge,
                        parsed.timestamp
                    ).filename
                )
            }
        }
    }

    class Image(
        val tourNr: String,
        val entladestelle: Int,
        val entladestellenLadefolge: String,
        val timestamp: Instant

    ) {
        /**
         * Unlike the stored name, stop and load sequence are joined by "-", there is no format
         * part, and the extension is always .bmp.
         */
        val filename get() = "SGN_${tourNr}_${FIELD_TERMID}_${entladestelle}-${entladestellenLadefolge}_${CommonInstantFormats.yyyymmddhhnnss.toForeign(timestamp)}.bmp"
    }
}
