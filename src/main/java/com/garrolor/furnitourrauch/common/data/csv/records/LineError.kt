/*
 * Builds localized IllegalArgumentExceptions for CSV failures, each naming the file through
 * messageOfFile, which falls back to a separate text when no file is known. The record-count and
 * version builders only return the exception, so callers must throw it. The two handle overloads
 * run a field conversion and turn any Exception into an IllegalArgumentException naming the field.
 * When reading, the message also gives the line number and text; when writing, it gives only the
 * file.
 */
package com.garrolor.furnitourrauch.common.data.csv.records

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.extensions.getMessage
import java.io.File

class LineError {
    companion object {
        /**
         * Reports a line whose field count does not match the expected count, e.g. currentSize 3
         * against expectedSize 5, quoting the raw line.
         */
        fun invalidRecordCount(info: LineInfo.FromLine, currentSize: Int, expectedSize: Int): IllegalArgumentException {
            return IllegalArgumentException(
                Strings.get(
                    R.string.csv_invalidRecordFieldCount,
                    messageOfFile(info.file),
                    info.lineNr,
                    currentSize,
                    expectedSize,
                    info.line
                )
            )
        }

        fun invalidVersion(info: LineInfo.FromLine, version: String): IllegalArgumentException {
            return IllegalArgumentException(
                Strings.get(
                    R.string.csv_invalidVersion,
                    messageOfFile(info.file),
                    version,
                    info.lineNr,
                    info.line
                )
            )
        }

        /**
         * Every message builder here uses this, so a null file still yields a readable message.
         */
        private fun messageOfFile(file: File?) = if (file == null) {
            Strings.get(R.string.csv_lineInfo_messageOfFile_withoutFile)
        } else {
            Strings.get(R.string.csv_lineInfo_messageOfFile_withFile, file.name)
        }

        fun <Record> handle(
            info: LineInfo.FromLine,
            line: String,
            field: RecordFieldConverterInterface<Record>,
            funConvert: () -> Unit
        ) {
            // Only the original message is kept, taken through getMessage; the caught exception is
            // not attached as a cause.
            try {
                funConvert()
            } catch (ex: Exception) {
                throw IllegalArgumentException(
                    Strings.get(
                        R.string.csv_fieldFromLineError,
                        messageOfFile(info.file),
                        info.lineNr,
                        field.name,
                        line,
                        ex.getMessage()
                    )
                )
            }
        }

        fun <Record> handle(info: LineInfo.ToLine, field: RecordFieldConverterInterface<Record>,funConvert: () -> Unit) {
            try {
                // A ToLine carries no line number or text, so this message has only the file, the
                // field name and the cause.
                funConvert()
            } catch (ex: Exception) {
                throw IllegalArgumentException(
                    Strings.get(
                        R.string.csv_fieldToLineError,
                        messageOfFile(info.file),
                        field.name,
                        ex.getMessage()
                    )
                )
            }
        }
    }
}
