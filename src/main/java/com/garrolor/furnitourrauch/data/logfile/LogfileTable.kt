/*
 * Keeps the current log file and an in-memory list of its records in step, appending each new
 * record to both. When the list reaches maxRecordsPerFile, the file is handed to the previous
 * chronolist. Reading goes through readIntoInternal, which parses one record per line. Every
 * public operation wraps its work in ChronolistPattern.tryIt, stores failure text in a shared
 * last-error slot and hands an unreadable file to the corrupted chronolist. Read timings and
 * counts are published through readDiagnostic.
 */
package com.garrolor.furnitourrauch.data.logfile

import com.garrolor.furnitourrauch.common.Limit
import com.garrolor.furnitourrauch.common.Stopwatch
import com.garrolor.furnitourrauch.common.data.AutoID
import com.garrolor.furnitourrauch.common.data.threaded.ThreadedStruct
import com.garrolor.furnitourrauch.data.chronolist.ChronolistFiles
import com.garrolor.furnitourrauch.data.chronolist.ChronolistPattern
import com.garrolor.furnitourrauch.data.json.JTable
import org.threeten.bp.Instant
import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.FileWriter
import java.io.InputStreamReader

class LogfileTable(
    val directory: File,
    val filenameOfCurrent: String,
    val previous: ChronolistFiles,
    val corrupted: ChronolistFiles,
    val maxRecordsPerFile: Int
) {
    val autoId = AutoID()
    val currentFile = File(directory, filenameOfCurrent)
    /**
     * Mirrors the records of the current file only; refresh reloads it and add keeps it in step.
     */
    val records = mutableListOf<LogfileRecord>()

    private val mReadDiagnostic = ThreadedStruct<ReadDiagnostic?>(null)
    private val mLastError = ThreadedStruct<String>("")

    private fun moveCorrupted() {
        corrupted.assimilate(currentFile)
    }

    /**
     * On a read failure the current file is handed to corrupted, and a record describing the
     * failure is then appended through add.
     */
    fun refresh() {
        val stopwatch = Stopwatch()
        stopwatch.start()
        records.clear()
        ChronolistPattern.tryIt {
            readInternal()
            // Continues ids after the last record read so new records do not reuse them.
            records.lastOrNull()?.let { autoId.SetCurrent(it.id) }
        }.withFailure {
            mLastError.actual = it.getFailure()
            moveCorrupted()
            val rec = LogfileRecord(
                autoId.next(),
                Instant.now(),
                LogModule.App,
                LogType.InfoBad,
                "Logfile read failed during refresh!",
                listOf(it.getFailure())
            )
            // add puts the record into the list and the file.
            add(rec)
        }
        stopwatch.stop()
        mReadDiagnostic.actual = ReadDiagnostic(stopwatch.getDuration().toMillis(), records.count())
    }

    /**
     * Reads the current file first, then previous files newest first, stopping once at least
     * maxRecords are gathered; the field records is left untouched. Example: maxRecords 100,
     * current 30, previous files of 50 and 50 give 130 records, so indices 0..29 are dropped and
     * the newest 100 remain.
     */
    fun retreive(maxRecords: Int): List<LogfileRecord> {
        val stopwatch = Stopwatch()
        stopwatch.start()
        val result = mutableListOf<LogfileRecord>()
        // Tracks which file is being read, so the failure branch hands that exact file to
        // corrupted.
        var readingFile = currentFile
        ChronolistPattern.tryIt {
            var mutableList = mutableListOf<List<LogfileRecord>>()
            val currentRecords = mutableListOf<LogfileRecord>()
            readIntoInternal(currentFile, currentRecords)
            mutableList.add(currentRecords)
            var maxRecodsLeft = maxRecords - currentRecords.count()
            if (maxRecodsLeft > 0) {
                for (file in previous.request().newest.sortedWith(ChronolistFiles.newestFirst))
                    if (maxRecodsLeft > 0) {
                        val previousRecords = mutableListOf<LogfileRecord>()
                        readingFile = file
                        readIntoInternal(file, previousRecords)
                        readingFile = currentFile
                        mutableList.add(previousRecords)
                        maxRecodsLeft -= previousRecords.count()
                    } else break
            }
            // Batches were collected newest file first; reversing them puts the oldest file first,
            // so the concatenated result runs oldest to newest.
            mutableList.reverse()
            mutableList.forEach { result.addAll(it) }
            if (result.count() > maxRecords) {
                // drop the oldest records so that only the newest maxRecords remain
                val removeFrom = 0
                val removeTo = result.count() - maxRecords - 1
                // A failing check throws inside tryIt and ends up in the failure branch below.
                val limit = Limit.from(result)
                if (limit.isOut(removeFrom))
                    throw IndexOutOfBoundsException("fromIndex $removeFrom is not between 0 and ${result.lastIndex}")
                if (limit.isOut(removeTo))
                    throw IndexOutOfBoundsException("toIndex $removeTo is not between 0 and ${result.lastIndex}")
                if (removeFrom > removeTo)
                    throw IndexOutOfBoundsException("fromIndex $removeFrom > toIndex $removeTo")
                val kept = result.filterIndexed { index, _ -> index !in removeFrom..removeTo }
                result.clear()
                result.addAll(kept)
            }
        }.withFailure {
            mLastError.actual = it.getFailure()
            if (readingFile == currentFile) moveCorrupted() else corrupted.assimilate(readingFile)
            val rec = LogfileRecord(
                autoId.next(),
                Instant.now(),
                LogModule.App,
                LogType.InfoBad,
                "Logfile read failed during retreive!",
                listOf(it.getFailure())
            )
            // The failure record is both returned to the caller and appended to the current file.
            result.add(rec)
            add(rec)
        }
        stopwatch.stop()
        mReadDiagnostic.actual = ReadDiagnostic(stopwatch.getDuration().toMillis(), result.count())
        return result
    }

    val readDiagnostic get() = mReadDiagnostic.actual
    /**
     * Rewrites the whole current file from records.
     */
    fun write() {
        ChronolistPattern.tryIt {
            writeInternal()
        }.withFailure {
            mLastError.actual = it.getFailure()
            moveCorrupted()
        }
    }

    /**
     * Rollover happens before appending, so the new record starts the fresh file. Example:
     * maxRecordsPerFile 1000 with 1000 records hands the file to previous, clears the list, then
     * writes the record.
     */
    fun add(record: LogfileRecord) {
        ChronolistPattern.tryIt {
            if (records.count() >= maxRecordsPerFile) {
                previous.assimilate(currentFile)
                records.clear()
            }
            addInternal(record)
        }.withFailure {
            mLastError.actual = it.getFailure()

        }
    }

    /**
     * write truncates the file to match the emptied list and handles its own failure.
     */
    fun clear() {
        ChronolistPattern.tryIt {
            records.clear()
            write()
        }.withFailure {
            mLastError.actual = it.getFailure()
        }
    }

    fun messUp() {
        JTable.messUp(currentFile)
    }

    val lastError get() = mLastError.actual
    fun resetLastError() {
        mLastError.actual = ""
    }
    /**
     * Returns the stored error and resets it to the empty string in a single setActual call.
     */
    fun retreiveLastError(): String = mLastError.setActual { "" }.oldValue
    /**
     * A missing file adds nothing; a line that fromLine cannot parse throws out to the caller's
     * tryIt. The caught FileNotFoundException covers a file that vanishes between the exists check
     * and the open.
     */
    internal fun readIntoInternal(file: File, records: MutableList<LogfileRecord>) {
        if (!file.exists()) return
        try {
            file.inputStream().use { fileInStream ->
                BufferedReader(InputStreamReader(fileInStream, Charsets.UTF_8)).forEachLine { line ->
                    records.add(LogfileRecord.fromLine(line))
                }
            }
        } catch (_: FileNotFoundException) {
            return
        }
    }

    private fun readInternal() {
        records.clear()
        readIntoInternal(currentFile, records)
    }

    private fun writeInternal() {
        // Opened in overwrite mode; each record is followed by CRLF, the same separator used for
        // shared text.
        FileWriter(currentFile, false).use { fileOutStream ->
            records.forEach { record ->
                fileOutStream.write(record.toLine())
                fileOutStream.write("\r\n")

            }
            fileOutStream.flush()
        }
    }

    /**
     * The list is updated first, then the line is appended to the file in append mode.
     */
    private fun addInternal(record: LogfileRecord) {
        records.add(record)
        FileWriter(currentFile, true).use { fileOutStream ->
            fileOutStream.write(record.toLine())
            fileOutStream.write("\r\n")
            fileOutStream.flush()
        }
    }

    class ReadDiagnostic(val elapsedMillis: Long, val recordsCount: Int) {
        /**
         * Example: 3723456 ms gives 456 ms, 3723 % 60 = 3 s, 62 % 60 = 2 min and 1 h, so
         * "01:02:03.456"; hours wrap at 24.
         */
        val elapsedMillisText: String
            get() {
                val millis = elapsedMillis % 1000
                val seconds = elapsedMillis / 1000 % 60
                val minutes = elapsedMillis / 60000 % 60
                val hours = elapsedMillis / 3600000 % 24
                return String.format("%02d:%02d:%02d.%03d", hours, minutes, seconds, millis)
            }
    }
}
