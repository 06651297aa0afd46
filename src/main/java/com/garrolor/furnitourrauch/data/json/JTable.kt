/*
 * Stores records as text in which each record is a pretty-printed JSON object followed by a comma
 * and CRLF. Because of this, records can be appended to the file without rewriting it. Writers
 * serialize each RecordBase through toJsonObject. Readers turn the text back into a JSON array and
 * rebuild each element into a fresh instance from the caller's factory via
 * RecordBase.fromJsonContent. write truncates the file, while both append overloads add to its
 * end.
 */
package com.garrolor.furnitourrauch.data.json

import com.garrolor.furnitourrauch.data.json.records.RecordBase
import org.json.JSONArray
import java.io.File
import java.io.FileWriter

class JTable {
    companion object {
        /**
         * Every record ends with this separator, so the text between two records is a valid array
         * comma plus whitespace.
         */
        private const val RECORDSEPARATOR = ",\r\n"

        fun <Record: RecordBase> writeToString(record: Record): String {
            return record.toJsonObject().toString(2) + RECORDSEPARATOR
        }

        fun <Record: RecordBase> writeToString(records: List<Record>): String {
            val sb = StringBuilder()
            for (r in records){
                sb.append(writeToString(r))
            }
            return sb.toString()
        }

        fun <Record: RecordBase> write(file: File, records: List<Record>) {
            // Opening with append set to false truncates the file, so afterwards it holds exactly
            // these records.
            FileWriter(file, false).use {
                val content = writeToString(records)
                it.write(content)
                it.flush()
                return
            }
        }

        fun messUp(file: File){
            FileWriter(file, true).use {
                val content = "mess up,{}j}d}f{g{j}j{{fg}j{}dfj},,,}::{,:,{}fg{k{f{g}k{d}{drtk}[]rt[rk]r[t[k]r}d{k]df[k}[{dg]k}{fdj[f]}[f{]"
                it.write(content)
                it.flush()
                return
            }
        }

        fun <Record: RecordBase> append(file: File, records: List<Record>) {
            FileWriter(file, true).use {
                val content = writeToString(records)
                it.write(content)
                it.flush()
                return
            }
        }


        fun <Record: RecordBase> append(file: File, record: Record) {
            FileWriter(file, true).use {
                val content = writeToString(record)
                it.write(content)
                it.flush()
                return
            }
        }


        fun <Record: RecordBase> readFromString(source: String, newRecordMethod: () -> Record ): List<Record>{
            val result = mutableListOf<Record>()
            // Text that is empty or only whitespace returns an empty list without any parsing.
            if (source.isBlank()){
                return result
            }
            // records are stored separated by RECORDSEPARATOR; wrap them in brackets to parse as a JSON array
            val content = "[" + source.trimEnd(*RECORDSEPARATOR.toCharArray()) + "]"
            // Given the bracketing above, text such as '{a},\r\n{b},\r\n' becomes '[{a},\r\n{b}]'.
            // The trim removes any trailing run of comma, CR and LF characters. An element that is
            // not an object makes getJSONObject throw.
            val elements = JSONArray(content)
            val count = elements.length()
            for (i in 0 until count){
                val jsonObj = elements.getJSONObject(i)
                // The factory is called once per element, so each record is filled into its own
                // new instance.
                val record = RecordBase.fromJsonContent(jsonObj, newRecordMethod())
                result.add(record)
            }
            return result
        }

        // remember to pass a function which returns a new instance of this class:
        // "read(file){ SubclassRecord() }
        fun <Record: RecordBase> read(file: File, newRecordMethod: () -> Record): List<Record>{
            // A missing file reads as an empty list, the same result as a blank one.
            if (file.exists())
            {
                val content = file.readText()
                return readFromString(content, newRecordMethod)
            }
            return mutableListOf<Record>()
        }
    }
}
