/*
 * Stores a whole record list as one JSON array in a file. write serializes every record through
 * toJsonObject into a single array and overwrites the file. read parses the text back and fills a
 * new instance per element, taken from the factory, via RecordBase.fromJsonContent. getFile
 * resolves a name inside the context's private files directory.
 */
package com.garrolor.furnitourrauch.data.json

import android.content.Context
import com.garrolor.furnitourrauch.data.json.records.RecordBase
import org.json.JSONArray
import java.io.File
import java.io.FileNotFoundException
import java.io.FileWriter

class JsonFile {

    companion object{
        fun getFile(context:Context, filename:String) :File{
            val dir = context.filesDir
            return File(dir, filename)
        }

        fun <Record: RecordBase> readFromString(source: String, newRecord: () -> Record ): MutableList<Record>{
            val result = mutableListOf<Record>()
            // Empty or blank text is not special-cased here; JSONArray throws on it, so a readable
            // file must hold at least an empty array.
            val elements = JSONArray(source)
            val count = elements.length()
            for (i in 0 until count){
                val jsonObj = elements.getJSONObject(i)
                val record = RecordBase.fromJsonContent(jsonObj, newRecord())
                result.add(record)
            }
            return result
        }

        fun <Record: RecordBase> writeToString(records: List<Record>, withIndentSpaces: Boolean = true): String {
            val array = JSONArray()
            records.map {
                array.put(it.toJsonObject())
            }
            // Indented output places each nesting level two spaces deeper; the compact form is a
            // single line.
            return when(withIndentSpaces){
                true -> array.toString(2)
                false -> array.toString()
            }
        }

        // remember to pass a function which returns a new instance of this class:
        // "read(file){ SubclassRecord() }
        fun <Record: RecordBase> read(file: File, newRecord: () -> Record ): MutableList<Record>{
            try {
                val content = file.readText()
                return readFromString(content, newRecord)
            }
            catch (e: FileNotFoundException){
                return mutableListOf<Record>()
            }
        }

        fun <Record: RecordBase>write(file: File, records: List<Record>) {
            FileWriter(file, false).use {
                val content = writeToString(records)
                it.write(content)
                it.flush()
                return
            }
        }
    }

}
