/*
 * Keeps a record list in memory, tied to one CSV file; read replaces the list from the file and
 * write overwrites the file with it, under one shared lock. All four lateinit fields, records
 * included, must be set before read or write runs.
 */
package com.garrolor.furnitourrauch.common.data.csv

import com.garrolor.furnitourrauch.common.data.csv.records.LineConverterInterface
import java.io.File

open class CsvTable<Record> {
    private val locker = Object()
    lateinit var records: MutableList<Record>
    lateinit var file: File
    lateinit var firstLine: CsvFile.FirstLine
    lateinit var converter: LineConverterInterface<Record>

    fun read(readLineEvent: ( (String, Record?) -> Unit)? = null, fillList: Boolean = true){
        synchronized(locker) {
            val newRecords = CsvFile.read(file, firstLine, converter, readLineEvent, fillList)
            // Empties the old list before replacing it, so any caller still holding the old list
            // reference sees it emptied.
            records.clear()
            records = newRecords
        }
    }

    fun write(){
        synchronized(locker) {
            CsvFile.write(file, firstLine, converter, records)
        }
    }




}
