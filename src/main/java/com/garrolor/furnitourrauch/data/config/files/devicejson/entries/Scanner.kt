/*
 * Exposes the scanner section's intent action, category and barcode entries as lazily built string
 * accessors over one JSONObject, each defaulting to an empty string, and get returns null for null
 * input.
 */
package com.garrolor.furnitourrauch.data.config.files.devicejson.entries

import com.garrolor.furnitourrauch.data.config.tools.CJString
import org.json.JSONObject

class Scanner(val json:JSONObject) {
    val intentAction:CJString by lazy {
        CJString(json,"intentAction","")
    }

    val intentCategory:CJString by lazy {
        CJString(json,"intentCategory","")
    }

    val intentBarcode:CJString by lazy {
        CJString(json,"intentBarcode","")
    }

    companion object{
        fun get(json: JSONObject?): Scanner? {
            if (json == null) return null
            return Scanner(json)
        }
    }
}
