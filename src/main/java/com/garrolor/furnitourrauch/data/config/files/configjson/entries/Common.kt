/*
 * Wraps a JSONObject and exposes typed settings, each paired with a default and created only on
 * first access. get turns a null object into a null Common instead of wrapping it.
 */
package com.garrolor.furnitourrauch.data.config.files.configjson.entries

import com.garrolor.furnitourrauch.data.config.tools.CJBoolean
import com.garrolor.furnitourrauch.data.config.tools.CJString
import org.json.JSONObject

class Common(val json: JSONObject) {
    companion object {
        fun get(json: JSONObject?): Common? = if (json == null) null else Common(json)
    }

    val configVersion by lazy { CJString(json, "configVersion", "1.0.0.0") }

    val useSoftscanbutton by lazy { CJBoolean(json, "useSoftscanbutton", true) }

    val useReporting by lazy { CJBoolean(json, "useReporting", false) }

    // OLD
    val bcPatternPaket1Old by lazy { CJString(json, "bcPatternPaket1", "AAAAAAAPPPSSSX") }

    // OLD
    val bcPatternPaket2Old by lazy { CJString(json, "bcPatternPaket2", "AAAAAAAPPPSSSX") }
}
