/*
 * Wraps a fileinfo JSONObject and exposes its "fileinfo" key as a CJString with "fileinfo.json" as
 * the default, built lazily on first access.
 */
package com.garrolor.furnitourrauch.data.config.files.fileinfojson.entries

import com.garrolor.furnitourrauch.data.config.tools.CJString
import org.json.JSONObject

class Root(val json: JSONObject) {
    val fileinfo by lazy { CJString(json, "fileinfo", "fileinfo.json") }

    companion object {
        fun get(json: JSONObject?): Root? = if (json == null) null else Root(json)
    }
}
