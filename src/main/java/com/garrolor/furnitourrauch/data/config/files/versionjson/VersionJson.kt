/*
 * Ties a file to the version Root wrapper through CJFile. The Creator wraps a parsed JSONObject in
 * Root and converts a Root back by returning the json object it already holds.
 */
package com.garrolor.furnitourrauch.data.config.files.versionjson

import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.config.files.versionjson.entries.Root
import com.garrolor.furnitourrauch.data.config.tools.CJFile
import com.garrolor.furnitourrauch.data.config.tools.CJObject
import org.json.JSONObject
import java.io.File

class VersionJson(file: File = defaultFile()) : CJFile<Root>(
    file,
    object : CJObject.Creator<Root> {
        override fun create(json: JSONObject): Root {
            return Root(json)
        }

        override fun json(o: Root): JSONObject {
            return o.json
        }
    }
) {
    companion object {
        const val DEFAULTNAME = "version.json"
        /**
         * This is the constructor's default argument, so VersionJson() with no arguments resolves
         * "version.json" through App.getFile.
         */
        fun defaultFile(): File {
            return App.getFile(DEFAULTNAME)
        }
    }
}
