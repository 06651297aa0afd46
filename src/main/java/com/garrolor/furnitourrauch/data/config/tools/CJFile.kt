/*
 * Loads and saves a whole JSON file as one typed root built by the creator. read replaces root,
 * and write and content serialise it with a two-space indent.
 */
package com.garrolor.furnitourrauch.data.config.tools

import org.json.JSONObject
import java.io.File

open class CJFile<T>(
    val file: File,
    val creator: CJObject.Creator<T>
) {
    var root: T = creator.create(JSONObject())

    val content: String
        get() = creator.json(root).toString(2)

    fun read() {
        // A missing file gives a root built from an empty object.
        root = if (file.exists()) creator.create(JSONObject(file.readText()))
        else creator.create(JSONObject())
    }

    fun write() {
        file.writeText(creator.json(root).toString(2))
    }
}
