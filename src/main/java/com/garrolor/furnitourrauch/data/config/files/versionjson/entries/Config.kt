package com.garrolor.furnitourrauch.data.config.files.versionjson.entries

import com.garrolor.furnitourrauch.data.config.files.versionjson.entries.clients.Devices
import com.garrolor.furnitourrauch.data.config.tools.CJBoolean
import com.garrolor.furnitourrauch.data.config.tools.CJObject
import com.garrolor.furnitourrauch.data.config.tools.CJString
import org.json.JSONObject

class Config(val json: JSONObject) {
    val checkDeviceId by lazy { CJBoolean(json, "checkDeviceId", true) }
    val devices by lazy {
        // The Creator wraps the child JSONObject in Devices, and converts back by returning the
        // same object that Devices holds.
        CJObject.getChild(
            json,
            "devices",
            object : CJObject.Creator<Devices> {
                override fun create(json: JSONObject): Devices {
                    return Devices(json)
                }

                override fun json(o: Devices): JSONObject {
                    return o.json
                }
            }
        )
    }
    val configVersion by lazy { CJString(json, "configVersion", "0.0.0.0") }

    companion object {
        /**
         * Returns null for a missing JSONObject instead of an empty Config.
         */
        fun get(json: JSONObject?): Config? = if (json == null) null else Config(json)
    }
}
