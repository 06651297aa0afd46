/*
 * Contract for a file-backed record table that can be loaded, persisted with an optional write
 * hook, cleared and inspected.
 */
package com.garrolor.furnitourrauch.data.json

import com.garrolor.furnitourrauch.data.json.records.RecordBase
import java.io.File

interface JsonTableInterface {
    fun recordBaseList(): List<RecordBase>

    val file: File

    val fileName: String

    fun read()

    fun write(useWriteAction: Boolean = true)

    fun clear()

    val hasData: Boolean
}
