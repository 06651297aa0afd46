/*
 * Ties a file to the Root wrapper through CJFile. The Creator passed to CJFile wraps a JSONObject
 * in a new Root, and converts a Root back by returning the same json object it holds.
 */
package com.garrolor.furnitourrauch.data.config.files.fileinfojson

import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.config.files.fileinfojson.entries.Root
import com.garrolor.furnitourrauch.data.config.tools.CJFile
import com.garrolor.furnitourrauch.data.config.tools.CJObject
import org.json.JSONObject
import java.io.File

class FileinfoJson(file: File = defaultFile()) : CJFile<Root>(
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
        const val DEFAULTNAME = "fileinfo.json"
        /**
         * This is the constructor's default argument, so FileinfoJson() with no arguments resolves
         * DEFAULTNAME through App.getFile.
         */
        fun defaultFile(): File {
            return App.getFile(DEFAULTNAME)
        }
    }
}
