/*
 * Holds the data for one send run as plain mutable containers: mails with a recipient, subject and
 * growing body, export items per tour with their signatures, lines and photos, and upload items.
 * One instance keeps one capture time and device ID for the whole run.
 */
package com.garrolor.furnitourrauch.ui.send

import com.garrolor.furnitourrauch.common.extensions.UUIDTools
import com.garrolor.furnitourrauch.common.lic.LicenseInfo
import com.garrolor.furnitourrauch.common.typeconverters.CommonInstantFormats
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.connections.Connection
import com.garrolor.furnitourrauch.data.database.exporting.Kopfsatz
import com.garrolor.furnitourrauch.data.database.internal.UpItem
import com.garrolor.furnitourrauch.data.database.internal.photoItem.PhotoItem
import java.io.File
import java.util.UUID
import org.threeten.bp.Instant

@Suppress("CanBeParameter")
class SendData {

    @Suppress("unused")
    class MailItem(
        val empfaenger: String,
        val betreff: String,
    ) {
        /**
         * Starts empty, and the mail text is appended after construction rather than passed in.
         */
        val body = StringBuilder()
    }

    @Suppress("unused", "CanBeParameter")
    class ExportItem(
        val fahrer: String,
        val prodDatum: Instant,
        val tourGeladenAm: Instant,
        val tourNr: String,
        val verladequalitaetBewertung: Int,
        val verladequalitaetBemerkung: String,
        val connection: Connection,
    ) {

        /**
         * Read when each export item is created, separately from the outer tsAbladen, so the two
         * instants can differ.
         */
        var tsAbladen = Instant.now()

        // Placeholder file until the real unloading file is assigned
        var abladung: File = App.getFile("none.dat")
        /**
         * Starts empty alongside the placeholder abladung file.
         */
        var abladungFilename = ""
        val signatures = mutableListOf<Signature>()
        val lines = mutableListOf<Line>()
        val photos = mutableListOf<PhotoItem>()

        class Signature(
            val signatureNameColorized: String,
            val signatureNameOnebit: String,
            val entladeId: UUID,
        )

        @Suppress("CanBeParameter")
        class Line(
            @Suppress("MemberVisibilityCanBePrivate")
            val kopfsatz: Kopfsatz,
            @Suppress("MemberVisibilityCanBePrivate")
            val tourNr: String,
        ) {
            // These IDs start as UUIDTools.empty and line starts blank, so they must be set after
            // construction.
            var entladeId: UUID = UUIDTools.empty
            var akId: UUID = UUIDTools.empty
            var psId: UUID = UUIDTools.empty
            var line = ""
        }
    }


    val mails = mutableListOf<MailItem>()
    val exportItems = mutableListOf<ExportItem>()
    val sandbox = Sandbox()
    val report = Report()
    /**
     * Read once per instance, and the formatted value on the next line derives from this same
     * instant.
     */
    val tsAbladen = Instant.now()
    val tsAbladenYYYYMMDDHHNNSS = CommonInstantFormats.yyyymmddhhnnss.toForeign(tsAbladen)
    val deviceID = LicenseInfo.deviceID
    val upList = mutableListOf<UpItem>()
}
