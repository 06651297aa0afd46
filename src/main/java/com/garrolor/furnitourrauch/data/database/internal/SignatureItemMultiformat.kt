/*
 * Describes one captured signature by tour, unloading stop, load sequence and timestamp, and
 * derives from it the names of two image files, a colorized JPEG and a one-bit BMP, kept in the
 * current client's signatures directory. The companion looks these files up by name, loads them as
 * bitmaps or copies them elsewhere, and returns null whenever the name is null or empty or the
 * file is missing. parse turns a filename back into an Image, which SignatureItemExport uses to
 * build export names.
 */
package com.garrolor.furnitourrauch.data.database.internal

import android.graphics.Bitmap
import android.net.Uri
import com.garrolor.furnitourrauch.common.data.FileTools
import com.garrolor.furnitourrauch.common.data.ImageTools
import com.garrolor.furnitourrauch.common.data.StringTools
import com.garrolor.furnitourrauch.common.typeconverters.CommonInstantFormats
import com.garrolor.furnitourrauch.data.appdirectories.AppDirectories
import java.io.File
import org.threeten.bp.Instant

class SignatureItemMultiformat(
    val tourNr: String,
    val entladestelle: Int,
    val entladestellenLadefolge: String,
    val timestamp: Instant,
) {
    enum class Format { Colorized, OneBit }

    companion object {
        /**
         * Written literally into stored filenames; only the export name replaces it with the
         * terminal ID.
         */
        val FIELD_TERMID = "[TermID]"  // also keep in SignatureItemExport

        fun getExistingFile(filename: String?): File? {
            if (filename == null || filename.isEmpty()) return null
            val result = AppDirectories.clients.currentForced.signatures.getFile(filename)
            return if (!result.exists()) null else result
        }

        fun exists(filename: String?) = getExistingFile(filename) != null

        fun getBitmap(filename: String?): Bitmap? =
            getExistingFile(filename)
                ?.let { Uri.fromFile(it) }
                ?.let { ImageTools.getBitmap(it) }

        /**
         * Returns the copied target file, or null without copying when the source is missing.
         */
        fun extractSignatureFile(signatureSourceFilename: String, targetDirectory: File, targetFilename: String): File? =
            getExistingFile(signatureSourceFilename)
                ?.let {
                    val targetFile = File(targetDirectory, targetFilename)
                    FileTools.copyToFile(it, targetFile, true)
                    targetFile
                }
    }

    val colorized = Image(tourNr, entladestelle, entladestellenLadefolge, timestamp, Format.Colorized)
    val onebit = Image(tourNr, entladestelle, entladestellenLadefolge, timestamp, Format.OneBit)

    class Image(
        val tourNr: String,
        val entladestelle: Int,
        val entladestellenLadefolge: String,
        val timestamp: Instant,
        val format: SignatureItemMultiformat.Format,
    ) {
        companion object {
            fun parse(filename: String): Image {
                // For "SGN_T1_[TermID]_3_A_<ts>_onebit.bmp" the parts are SGN, T1, [TermID], 3, A,
                // <ts>, onebit, bmp. A tour number or load sequence that contains "_" or "."
                // shifts these indexes. An unknown format part falls back to OneBit.
                val parts = StringTools.split(filename, listOf("_", "."))
                return Image(
                    parts[1],
                    parts[3].toInt(),
                    parts[4],
                    CommonInstantFormats.yyyymmddhhnnss.toSelf(parts[5]),
                    when (parts[6]) {
                        "colorized" -> Format.Colorized
                        "onebit" -> Format.OneBit
                        else -> Format.OneBit
                    }
                )
            }
        }

        val filename get() = "SGN_${tourNr}_${FIELD_TERMID}_${entladestelle}_${entladestellenLadefolge}_${CommonInstantFormats.yyyymmddhhnnss.toForeign(timestamp)}_${
            when (format) {
                Format.Colorized -> "colorized"
                Format.OneBit -> "onebit"
            }
        }.${
            when (format) {
                Format.Colorized -> "jpg"
                Format.OneBit -> "bmp"
            }
        }"

        // Resolved against the current client's directory each time it is read, so it follows a
        // change of client.
        val file get() = AppDirectories.clients.currentForced.signatures.getFile(filename)
    }
}
