/*
 * Converts text files from a detected or given charset to UTF-8, and from UTF-8 to a chosen
 * charset, rewriting each line with a CRLF ending unless source and target encodings match, in
 * which case the file is copied byte for byte. Line conversion streams through the Commons IO line
 * iterator and BytesCv, so the whole file is never held in memory. The TransferController
 * extensions set a status text, run the plain conversion on the IO dispatcher through a shared
 * wrapper, and check for cancellation afterwards. Source detection tries a byte order mark first,
 * then a UTF-8 scan, then falls back to WindowsCharset.
 */
package com.garrolor.furnitourrauch.common.data

import android.util.Log

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.ByteOrderMark.Known
import com.garrolor.furnitourrauch.common.data.ByteOrderMark.Utf8Detector
import com.garrolor.furnitourrauch.common.data.bytes.BytesCv
import com.garrolor.furnitourrauch.common.data.transfer.TransferController
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.App

import java.io.File
import java.nio.charset.Charset

import kotlin.text.Charsets

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.apache.commons.io.FileUtils

/**
 * Konvertiert Text-Files von und nach UTF8
 */
class Utf8FileConverter {
    companion object {
        val LOG_TAG = Utf8FileConverter::class.java.simpleName

        /**
         * Konvertiert eine Text-Datei zu UTF8.
         * @param targetFile Zieldatei als workspace transfer-Datei
         */
        suspend fun TransferController.convertFileToUtf8(
            sourceFile: File,
            targetFile: File,
            detectByteOrderMark: Boolean = true
        ) {
            // The UTF-8 name here only fills the status text; the real source charset is chosen
            // later by detection. Companion selects the plain overload with the same parameters
            // instead of this extension.
            convertTransferFileCharsetWrapper(sourceFile, targetFile, Known.utf8.charsetName) { source, target ->
                Companion.convertFileToUtf8(source, target, detectByteOrderMark)
            }
        }

        /**
         * Konvertiert eine Text-Datei mit der angegebenen Quellcodierung zu UTF8.
         * Jede Zeile wird mit CRLF abgeschlossen.
         */
        fun convertFileToUtf8(source: File, sourceCharsetName: String, targetUtf8: File) {
            // The comparison ignores case, so a differently cased spelling of the UTF-8 name also
            // takes the copy path.
            if (sourceCharsetName.compareTo(Known.utf8.charsetName, true) == 0) {
                // A copied file keeps its original line endings and any leading byte order mark;
                // overwrite is needed because the wrapper has already created the target.
                source.copyTo(targetUtf8, true)
            } else {
                targetUtf8.outputStream().use { os ->
                    FileUtils.lineIterator(source, sourceCharsetName).use { iter ->
                        while (iter.hasNext()) {
                            // nextLine strips LF or CRLF, so appending CRLF normalises every line,
                            // and a final line without a terminator also gets one.
                            val line = iter.nextLine()
                            val lineUtf8 = BytesCv.fromString(line + "\r\n")
                            os.write(lineUtf8)
                        }
                    }
                    // Flushes before use closes the stream.
                    os.flush()
                }
            }
        }

        /**
         * Konvertiert eine Text-Datei zu UTF8.
         * Die Quellcodierung wird über die Byte Order Mark, eine UTF8-Erkennung oder als Windows-Zeichensatz bestimmt.
         */
        fun convertFileToUtf8(
            source: File,
            targetUtf8: File,
            detectByteOrderMark: Boolean = true
        ) {
            // With detection off, bom is null and the choice rests on the UTF-8 scan alone.
            val bom = if (detectByteOrderMark) ByteOrderMark.detect(source) else null
            Log.d(LOG_TAG, "convertFileToUtf8, bom -> ${bom?.code}")
            // Branches are tried in order, so a recognised mark always wins over the scan.
            when {
                // from byte order marks
                bom != null &&
                        bom in listOf(
                    Known.utf8, Known.utf16_BE, Known.utf16_LE, Known.utf32_BE, Known.utf32_LE,
                    Known.utf7_38, Known.utf7_39, Known.utf7_2B, Known.utf7_2F,
                    Known.utf_ebcdic,
                    Known.scsu, Known.bocu1
                ) &&
                        bom != Known.gb18030 -> {
                    // A GB18030 mark or any mark outside the list picks nothing here and falls
                    // through to the scan and then the Windows fallback.
                    Log.d(LOG_TAG, "convertFileToUtf8, marked -> ${bom.charsetName}")
                    convertFileToUtf8(source, bom.charsetName, targetUtf8)
                }

                // utf8 detected
                run {
                    val validator = Utf8Detector()
                    // Reads the whole source file once before any conversion starts.
                    validator.read(source)
                    // Both flags must hold; if sequenceOccured stays false, the file goes to the
                    // Windows charset even when isValid is true.
                    validator.isValid and validator.sequenceOccured
                } -> {
                    Log.d(LOG_TAG, "convertFileToUtf8, unmarked, detected utf8 -> ${Known.utf8.charsetName}")
                    convertFileToUtf8(source, Known.utf8.charsetName, targetUtf8)
                }

                // unknown
                else -> {
                    // Fallback for unmarked files that did not pass the UTF-8 check.
                    Log.d(LOG_TAG, "convertFileToUtf8, unmarked, unknown -> ${WindowsCharset.charset.name()}")
                    convertFileToUtf8(source, WindowsCharset.charset.name(), targetUtf8)
                }
            }
        }

        /**
         * Konvertiert eine Text-Datei von UTF8.
         * Jede Zeile wird mit CRLF abgeschlossen.
         */
        fun convertUtf8FileToCharset(sourceUtf8: File, targetCharset: Charset, target: File) {
            // Charset equality decides the copy path here, unlike the case-insensitive name
            // comparison used when converting to UTF-8.
            if (targetCharset == Charsets.UTF_8) {
                sourceUtf8.copyTo(target, true)
            } else {
                target.outputStream().use { os ->
                    FileUtils.lineIterator(sourceUtf8, Known.utf8.charsetName).use { iter ->
                        while (iter.hasNext()) {
                            val line = iter.nextLine()
                            // Each line is encoded in targetCharset with a CRLF ending.
                            val lineDest = BytesCv.fromString(line + "\r\n", targetCharset)
                            os.write(lineDest)
                        }
                    }
                    os.flush()
                }
            }
        }

        /**
         * Konvertiert eine Text-Datei von UTF8.
         * @param targetFile Zieldatei als workspace transfer-Datei
         */
        suspend fun TransferController.convertUtf8FileToCharset(
            sourceFile: File, targetFile: File, targetCharset: Charset
        ) {
            // The charset name is only used for the status text.
            convertTransferFileCharsetWrapper(sourceFile, targetFile, targetCharset.name()) { source, target ->
                convertUtf8FileToCharset(source, targetCharset, target)
            }
        }

        /**
         * Kapselt eine Transfer-Datei-Umwandlung.
         * Ist targetFile null, wird die Quelldatei in-place konvertiert.
         * @param targetFile Zieldatei als workspace transfer-Datei
         */
        private suspend fun TransferController.convertTransferFileCharsetWrapper(
            sourceFile: File, targetFile: File?, targetCharsetText: String, convertMethod: (File, File) -> Unit
        ) {

            // The status is set on the calling context before the work moves to the IO dispatcher.
            status.value = Strings[R.string.transfer_state_convertFileCharset, sourceFile.name, targetCharsetText]

            // convert
            withContext(Dispatchers.IO) {
                if (targetFile == null) {
                    // In-place mode writes to a temporary file, then deletes the source and
                    // renames the temporary file onto it.
                    val toRename = App.getFile("toRename.dat")
                    // An existing file is left as it is; an I/O error from createNewFile is
                    // rethrown.
                    runCatching { toRename.createNewFile() }.getOrThrow() // make sure the file exists
                    convertMethod(sourceFile, toRename)
                    sourceFile.delete(); toRename.renameTo(sourceFile)
                } else {
                    runCatching { targetFile.createNewFile() }.getOrThrow() // make sure the file exists
                    convertMethod(sourceFile, targetFile)
                }
            }
            // Cancellation is checked only after the whole file has been converted.
            throwWhenCancelled()
        }
    }
}
