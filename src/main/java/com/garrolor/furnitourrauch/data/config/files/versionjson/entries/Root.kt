/*
 * Top-level wrapper for version data. It gives lazy access to the "config" child as a Config
 * through CJObject.getChild, using a Creator that wraps a JSONObject in Config and returns
 * Config.json unchanged.
 */
package com.garrolor.furnitourrauch.data.config.files.versionjson.entries

import com.garrolor.furnitourrauch.data.config.tools.CJObject
import org.json.JSONObject

class Root(val json: JSONObject) {
    val config by lazy {
        CJObject.getChild(
            json,
            "config",
            object : CJObject.Creator<Config> {
                override fun create(json: JSONObject): Config {
                    return Config(json)
                }

                override fun json(o: Config): JSONObject {
                    return o.json
                }
            }
        )
    }

    companion object {
        /**
         * Returns null when the JSONObject is absent, so callers must handle a missing Root.
         */
        fun get(json: JSONObject?): Root? = if (json == null) null else Root(json)
    }
}
