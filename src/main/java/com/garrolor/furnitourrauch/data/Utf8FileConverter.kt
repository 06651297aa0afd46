/*
 * Converts text files between character sets for a transfer, either to UTF-8 or from UTF-8 to a
 * chosen charset. The suspend entry points post a status message on the TransferController, run
 * the conversion on the IO dispatcher through one shared wrapper, and then stop the transfer if it
 * was cancelled. Conversion to UTF-8 picks the source charset from a byte order mark, then from a
 * UTF-8 scan, then falls back to the Windows charset. Conversions that change the charset rewrite
 * every line ending as CRLF, while conversions whose source and target charsets match copy the
 * bytes unchanged.
 */
package com.garrolor.furnitourrauch.data

import android.util.Log
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.ByteOrderMark
import com.garrolor.furnitourrauch.common.data.WindowsCharset
import com.garrolor.furnitourrauch.common.data.bytes.BytesCv
import com.garrolor.furnitourrauch.common.data.transfer.TransferController
import com.garrolor.furnitourrauch.common.extensions.Strings
import java.io.File
import java.io.FileOutputStream
import java.nio.charset.Charset
import kotlin.text.Charsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.apache.commons.io.FileUtils

class Utf8FileConverter {
    companion object {
        val LOG_TAG = Utf8FileConverter::class.java.simpleName

        /**
         * Shows the status text before the blocking work starts and checks for cancellation only
         * after the file is fully written, so a cancel never interrupts a half-written target. A
         * null target means the source is converted in place through a temporary file.
         */
        private suspend fun convertTransferFileCharsetWrapper(
            controller: TransferController,
            sourceFile: File,
            targetFile: File?,
            targetCharsetText: String,
            convertMethod: (source: File, target: File) -> Unit,
        ) {
            controller.status.value = Strings.get(
                R.string.transfer_state_convertFileCharset,
                sourceFile.name,
                targetCharsetText,
            )

            withContext(Dispatchers.IO) {
                if (targetFile == null) {
                    // No target given: convert into a temporary file, then replace the source with it
                    val convertedFile = App.getFile("toRename.dat").apply { runCatching { createNewFile() }.getOrThrow() }

                    convertMethod(sourceFile, convertedFile)

                    // The source is deleted before the rename so that the temporary file can take
                    // its name. The results of delete and renameTo are ignored.
                    sourceFile.delete()
                    convertedFile.renameTo(sourceFile)
                } else {
                    runCatching { targetFile.createNewFile() }.getOrThrow()
                    convertMethod(sourceFile, targetFile)
                }
            }

            controller.throwWhenCancelled()
        }

        suspend fun convertFileToUtf8(
            controller: TransferController,
            sourceFile: File,
            targetFile: File,
            detectByteOrderMark: Boolean = true,
        ) {
            convertTransferFileCharsetWrapper(
                controller,
                sourceFile,
                targetFile,
                ByteOrderMark.Known.utf8.charsetName,
            ) { source, target ->
                convertFileToUtf8(
                    source,
                    target,
                    detectByteOrderMark,
                )
            }
        }

        /**
         * With a charset other than UTF-8, which is compared case-insensitively, the source is
         * decoded line by line and each line is written with CRLF appended, including the last
         * line. For example, "a\nb" becomes "a\r\nb\r\n". With UTF-8, the file is copied byte for
         * byte, so any BOM and the original line endings are kept.
         */
        fun convertFileToUtf8(
            source: File,
            sourceCharsetName: String,
            targetUtf8: File,
        ) {
            if (sourceCharsetName.compareTo(ByteOrderMark.Known.utf8.charsetName, true) != 0) {
                FileOutputStream(targetUtf8).use { stream ->
                    FileUtils.lineIterator(source, sourceCharsetName).use { iterator ->
                        while(iterator.hasNext()) {
                            val str = iterator.nextLine()
                            // BytesCv.fromString is called here without a charset argument, unlike
                            // in the reverse conversion.
                            stream.write(BytesCv.fromString(str.plus("\r\n")))
                        }
                    }
                    stream.flush()
                }
        }

            else {
                source.copyTo(
                    targetUtf8,
                    overwrite = true,
                )
            }
        }

        /**
         * When detectByteOrderMark is false, detectedMark stays null, so the charset is chosen
         * only by the UTF-8 scan or the Windows fallback.
         */
        fun convertFileToUtf8(
            source: File,
            targetUtf8: File,
            detectByteOrderMark: Boolean = true,
        ) {
            val detectedMark = if (detectByteOrderMark) {
                ByteOrderMark.detect(source)
            } else {
                null
            }

            Log.d(LOG_TAG,"convertFileToUtf8, bom -> ${detectedMark?.code?.toString()}")

            when (detectedMark) {
                // Each of these marks carries its own charset name, and that name drives the
                // decoding. Any other result, including null, goes to the content scan.
                ByteOrderMark.Known.utf8,
                ByteOrderMark.Known.utf16_BE,
                ByteOrderMark.Known.utf16_LE,
                ByteOrderMark.Known.utf32_BE,
                ByteOrderMark.Known.utf32_LE,
                ByteOrderMark.Known.utf7_38,
                ByteOrderMark.Known.utf7_39,
                ByteOrderMark.Known.utf7_2B,
                ByteOrderMark.Known.utf7_2F,
                ByteOrderMark.Known.utf_ebcdic,
                ByteOrderMark.Known.scsu,
                ByteOrderMark.Known.bocu1,
                ByteOrderMark.Known.gb18030,
                -> {
                    Log.d(LOG_TAG, "convertFileToUtf8, marked -> ${detectedMark.charsetName}")
                    convertFileToUtf8(
                        source,
                        detectedMark.charsetName,
                        targetUtf8,
                    )
                }
                else -> {
                    val utf8Detector = ByteOrderMark.Utf8Detector()
                    utf8Detector.read(source)

                    // Both flags must be true for the file to be treated as UTF-8; if either is
                    // false, the Windows charset is used instead.
                    if (utf8Detector.isValid and utf8Detector.sequenceOccured) {
                        val charsetName =
                            ByteOrderMark.Known.utf8.charsetName
                        Log.d(LOG_TAG, "convertFileToUtf8, unmarked, detected utf8 -> ${charsetName}")
                        convertFileToUtf8(
                            source,
                            charsetName,
                            targetUtf8,
                        )
                    } else {
                        val unknownCharsetName =
                            WindowsCharset.charset.name()

                        Log.d(LOG_TAG, "convertFileToUtf8, unmarked, unknown -> ${unknownCharsetName}")
                        convertFileToUtf8(
                            source,
                            unknownCharsetName,
                            targetUtf8,
                        )
                    }
                }
            }
        }

        /**
         * Mirrors the UTF-8 conversion in the other direction: the source is always read as UTF-8,
         * and each line plus CRLF is encoded in targetCharset. When targetCharset equals
         * Charsets.UTF_8, the bytes are copied unchanged.
         */
        fun convertUtf8FileToCharset(
            sourceUtf8: File,
            targetCharset: Charset,
            target: File,
        ) {
            if (targetCharset != Charsets.UTF_8) {
                FileOutputStream(target).use { stream ->
                    FileUtils.lineIterator(sourceUtf8, ByteOrderMark.Known.utf8.charsetName).use { iterator ->
                        while(iterator.hasNext()) {
                            val str = iterator.nextLine()
                            stream.write(BytesCv.fromString(str.plus("\r\n"), targetCharset))
                        }
                    }
                    stream.flush()
                }
        }
            else {
                sourceUtf8.copyTo(
                    target,
                    overwrite = true,
                )
            }
        }

        /**
         * The charset's canonical name becomes the target text shown in the status message.
         */
        suspend fun convertUtf8FileToCharset(
            controller: TransferController,
            sourceFile: File,
            targetFile: File,
            targetCharset: Charset,
        ) {
            convertTransferFileCharsetWrapper(
                controller,
                sourceFile,
                targetFile,
                targetCharset.name(),
            ) { source, target ->
                convertUtf8FileToCharset(
                    source,
                    targetCharset,
                    target,
                )
            }
        }
    }
}
