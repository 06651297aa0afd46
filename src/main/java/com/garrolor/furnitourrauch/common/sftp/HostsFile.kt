/*
 * Keeps host/key records in a ThreadedQueue and persists them to a text file, one record per line
 * as host, separator, key. readOrCreate loads the file's records into the queue, creating an empty
 * file first if none exists. write rewrites the file from the current queue. add, remove and clear
 * change only memory, so write must follow them to keep the file in step.
 */
package com.garrolor.furnitourrauch.common.sftp

import com.garrolor.furnitourrauch.common.data.FileStreamer
import com.garrolor.furnitourrauch.common.data.StringTools
import com.garrolor.furnitourrauch.common.data.threaded.ThreadedQueue
import java.io.File

class HostsFile(val file: File) {
    private val mQueue = ThreadedQueue<Record>()

    fun write() {
        FileStreamer.writeText(file, false) { stream ->
            for (record in mQueue.listAll()) {
                stream.append(record.toLine()).append('\n')
            }
        }
    }

    fun readOrCreate() {
        if (!file.exists()) {
            // An empty file makes the read below find no lines, so a missing file ends up with no
            // records.
            file.writeBytes(byteArrayOf())
        }

        FileStreamer.readText(file) { stream ->
            val resultList = ArrayList<Record>()
            for (line in stream.readLines()) {
                // Blank lines are skipped, so a trailing newline from write does not become an
                // empty record.
                if (!line.isBlank())
                    resultList.add(Record.fromLine(line))
            }
            mQueue.refill(resultList)
        }
    }

    val records: List<Record> get() {
        return mQueue.listAll()
    }

    fun add(record: Record) {
        mQueue.add(record)
    }

    fun remove(record: Record) {
        mQueue.remove(record)
    }

    fun clear() {
        mQueue.clear()
    }

    class Record(val host: String, val key: String) {
        fun toLine(): String {
            return host + SEPARATOR + key
        }

        companion object {
            val SEPARATOR = ";"

            /**
             * Reverses toLine: the first part becomes the host and the second the key, with ""
             * passed as the default for each.
             */
            fun fromLine(line: String): Record {
                val parts = StringTools.split(line, SEPARATOR, 1)
                return Record(
                    StringTools.splitValue(parts, 0, ""),
                    StringTools.splitValue(parts, 1, "")
                )
            }
        }
    }
}
