/*
 * Binds a file to a Root entry through CJFile. The creator builds Root from a JSONObject and turns
 * it back into JSON through Root.json. The no-argument constructor uses the file App provides for
 * config.json.
 */
package com.garrolor.furnitourrauch.data.config.files.configjson

import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.Root
import com.garrolor.furnitourrauch.data.config.tools.CJFile
import com.garrolor.furnitourrauch.data.config.tools.CJObject
import java.io.File
import org.json.JSONObject

class ConfigJson(file: File) : CJFile<Root>(file, object : CJObject.Creator<Root> {
    override fun json(o: Root): JSONObject = o.json
    override fun create(json: JSONObject): Root = Root(json)
}) {
    companion object {
        const val DEFAULTNAME = "config.json"
        fun defaultFile() = App.getFile(DEFAULTNAME)
    }

    constructor() : this(defaultFile())
}
