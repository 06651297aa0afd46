/*
 * Keeps an in-memory record list mirroring a JSON array file from App.getFile; read must run
 * before the list reflects the file. Mutations stay in memory until write, clear or the AndWrite
 * helpers rewrite the whole file. Before writing, the optional write action receives the list
 * currently on disk and the list replacing it.
 */
package com.garrolor.furnitourrauch.data.json

import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.json.records.RecordBase
import java.io.File

open class JsonTable<Record: RecordBase>(override val fileName: String, val funFactory: () -> Record, val funWriteAction: ((List<Record>, List<Record>) -> Unit)? = null ):JsonTableInterface {
    private var _records: MutableList<Record> = mutableListOf()
    fun getRecords(): List<Record> = _records
    fun getMutableRecords(): MutableList<Record> = _records

    override fun recordBaseList(): List<RecordBase> = _records
    override val file: File
        get() = App.getFile(fileName)

    override fun read(){
        val newRecords = JsonFile.read(file, funFactory)
        _records.clear()
        // The old list is emptied before being replaced, so lists handed out earlier by getRecords
        // or getMutableRecords end up empty.
        _records = newRecords
    }

    override fun write(useWriteAction: Boolean) {
        // The disk copy is re-read only when a write action exists, because invoke is skipped on
        // null.
        if (useWriteAction) funWriteAction?.invoke(JsonFile.read(file, funFactory).toList(), _records.toList())
        JsonFile.write(file, _records)
    }

    override fun clear() {
        _records.clear()
        JsonFile.write(file, _records)
    }

    fun add(record: Record){
        _records.add(record)
    }

    fun remove(record: Record){
        _records.remove(record)
    }

    override val hasData: Boolean
        get() = _records.isNotEmpty()

    fun import(elements:Collection<Record>){
        // clear writes an empty array to the file, so the imported records exist only in memory
        // until the next write.
        clear()
        _records.addAll(elements)
    }

    fun addAndWrite(record: Record){
        add(record)
        write()
    }

    fun removeAndWrite(record: Record){
        remove(record)
        write()
    }
}
