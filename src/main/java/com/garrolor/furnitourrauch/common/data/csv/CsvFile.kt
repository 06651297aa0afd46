package com.garrolor.furnitourrauch.common.data.csv

import android.util.Log
import com.garrolor.furnitourrauch.common.data.csv.records.LineConverterInterface
import com.garrolor.furnitourrauch.common.data.csv.records.LineInfo
import com.garrolor.furnitourrauch.data.App
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileWriter
import java.io.InputStreamReader
import kotlin.io.forEachLine
import kotlin.io.use

class CsvFile {
    companion object {
        var newline = "\r\n"

        fun getFile(filename: String): File {
            val directory = App.appContext.filesDir
            return File(directory, filename)
        }

        /***
         * writes a header line and/or one record
         *
         * @param file file to write to
         * @param firstLine IsHeader: the first line contains the header
         *                  IsRecord: the first line contains a record
         * @param lineConverter converter to convert records to lines and vice versa
         * @param record the record to write
         */
        fun <Record> append(
            file: File, firstLine: FirstLine,
            lineConverter: LineConverterInterface<Record>,
            record: Record
        ) {
            // The header is written only when the file does not exist yet, so appending to an
            // existing file, even an empty one, never adds a header.
            var writeHeader = (firstLine == FirstLine.IsHeader) && !file.exists()
            FileWriter(file, true).use {
                if (writeHeader)
                    it.append(lineConverter.toHeader() + newline)
                // Each record ends with newline, so the file always ends with a line break.
                it.append(lineConverter.toLine(LineInfo.ToLine(file), record) + newline)
                it.flush()
            }
        }

        /***
         * appends header line and/or records
         *
         * @param file file to write to
         * @param firstLine IsHeader: the first line contains the header
         *                  IsRecord: the first line contains a record
         * @param lineConverter converter to convert records to lines and vice versa
         * @param records list of records to add
         */
        fun <Record> append(
            file: File, firstLine: FirstLine,
            lineConverter: LineConverterInterface<Record>,
            records: List<Record>
        ) {
            var writeHeader = (firstLine == FirstLine.IsHeader) && !file.exists()
            FileWriter(file, true).use {
                if (writeHeader)
                    it.append(lineConverter.toHeader() + newline)
                for (record in records)
                    it.append(lineConverter.toLine(LineInfo.ToLine(file), record) + newline)
                it.flush()
            }
        }

        /***
         * writes header line and/or records
         *
         * @param file file to write to
         * @param firstLine IsHeader: the first line contains the header
         *                  IsRecord: the first line contains a record
         * @param lineConverter converter to convert records to lines
         * @param records list of records to add
         */
        fun <Record> write(
            file: File, firstLine: FirstLine,
            lineConverter: LineConverterInterface<Record>,
            records: List<Record>
        ) {
            // The file is truncated, so the header is written on every call; an empty list leaves
            // a header-only or empty file.
            val writeHeader = (firstLine == FirstLine.IsHeader)
            FileWriter(file, false).use {
                if (writeHeader)
                    it.append(lineConverter.toHeader() + newline)
                for (record in records)
                    it.append(lineConverter.toLine(LineInfo.ToLine(file), record) + newline)
                it.flush()
            }
        }

        /**
         * reads
         *
         * @param file       CSV file
         * @param firstLine  FirstLine specifies if first line is header or record
         * @param lineConverter converter to convert lines to records
         * @param readLineEvent  optional event triggered for every read line
         * @param fillList      defines if list of records shall be created (return value)
         */
        fun <Record> read(
            file: File, firstLine: FirstLine,
            lineConverter: LineConverterInterface<Record>,
            readLineEvent: ((String, Record?) -> Unit )? = null,
            fillList: Boolean
        ): MutableList<Record> {
            try {
                // Only the first line is skipped as header; an empty file yields no lines and
                // returns an empty list.
                var skipLine = (firstLine == FirstLine.IsHeader)
                var lineNr = 0
                val records = mutableListOf<Record>()
                file.forEachLine {
                    // lineNr is 1-based and counts the header line too, so the first record after
                    // a header has lineNr 2.
                    lineNr++
                    val readRecord =
                        if (skipLine) {
                            skipLine = false
                            null
                        } else {
                            val record = lineConverter.fromLine(
                                LineInfo.FromLine(
                                    file,
                                    lineNr,
                                    it
                                ), it
                            )
                            if (fillList)
                                records.add(record)
                            record
                        }
                    // The event also fires for the header line, with a null record.
                    readLineEvent?.invoke(it, readRecord)
                }
                return records
            } catch (ex: FileNotFoundException) {
                // A missing file gives an empty list instead of an exception; other IO errors
                // propagate.
                return mutableListOf()
            }
        }
    }


    class RecordReader<Record>(
        val file: File, val firstLine: FirstLine,
        val lineConverter: LineConverterInterface<Record>
    ) {
        class ReadResult<Record>(
            val line: String, val lineNr: Int,
            val recordIndex: Int,
            val record: Record
        )

        /**
         * recordIndex is 0-based over records only and -1 before the first record, so recordsRead
         * is recordIndex + 1.
         */
        private var recordIndex = -1
        val recordsRead: Int
            get() = recordIndex + 1

        private var lineNr = 0
        private var fileInputStream: FileInputStream? = null
        private var inputStreamReader: InputStreamReader? = null
        private var bufferedReader: BufferedReader? = null
        private var _current: ReadResult<Record>? = null

        /**
         * Opens its own streams and always closes them in finally, so it also closes any reader
         * left open by open().
         */
        fun readFirstLineOfFile(): String? {
            try {
                fileInputStream = FileInputStream(file)
                inputStreamReader = InputStreamReader(fileInputStream)
                bufferedReader = BufferedReader(inputStreamReader)
                return bufferedReader?.readLine()
            } catch (ex: FileNotFoundException) {
                Log.d("RecordReader", "file not found: ${file.absolutePath}")
            } finally {
                close()
            }
            return null
        }

        fun open() {
            lineNr = 0
            recordIndex = -1
            try {
                fileInputStream = FileInputStream(file)
                inputStreamReader = InputStreamReader(fileInputStream)
                bufferedReader = BufferedReader(inputStreamReader)
                // Consumes the header so readNext starts at the first record; lineNr becomes 1 to
                // keep later line numbers 1-based over the whole file.
                if (firstLine == FirstLine.IsHeader) {
                    bufferedReader?.let {
                        lineNr++
                        it.readLine()
                    }
                }
            } catch (ex: FileNotFoundException) {
                Log.d("RecordReader", "file not found: ${file.absolutePath}")
                // On a missing file all readers are null, so hasBuffer() is false and readNext()
                // returns false.
                close()
            }
        }

        fun hasBuffer() = bufferedReader != null

        /**
         * Throws if no record has been read yet; call only after readNext or readRecordIndex
         * returned true.
         */
        val current: ReadResult<Record>
            get() = _current!!

        fun readNext(): Boolean {
            // A null reader behaves like end of file.
            val line = bufferedReader?.readLine()
            if (line==null)
                return false
            lineNr++
            recordIndex++
            val record = lineConverter.fromLine(LineInfo.FromLine(file, lineNr, line), line)
            _current = ReadResult(line, lineNr, recordIndex, record)
            return true
        }

        /**
         * Reads forward only: a target below recordIndex returns false, and an equal target
         * keeps the current record without reading from the file.
         */
        fun readRecordIndex(targetRecordIndex: Int): Boolean {
            if (targetRecordIndex == recordIndex)
                return _current?.recordIndex == targetRecordIndex
            var line = ""
            // Skipped lines are counted but not converted; only the target line goes through the
            // converter.
            while (targetRecordIndex > recordIndex) {
                line = bufferedReader?.readLine() ?: return false
                lineNr++
                recordIndex++
            }
            if (targetRecordIndex != recordIndex)
                return false

            val record = lineConverter.fromLine(LineInfo.FromLine(file, lineNr, line), line)
            _current = ReadResult(line, lineNr, recordIndex, record)
            return true
        }

        /**
         * Each reference is nulled after closing so close() can be called repeatedly.
         */
        fun close() {
            fileInputStream?.close()
            fileInputStream = null
            inputStreamReader?.close()
            inputStreamReader = null
            bufferedReader?.close()
            bufferedReader = null
        }
    }

    enum class FirstLine { IsHeader, IsRecord }
}
