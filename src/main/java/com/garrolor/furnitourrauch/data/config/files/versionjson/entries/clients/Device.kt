/*
 * Wraps one device entry, whose only field is deviceId, a string with an empty default.
 */
package com.garrolor.furnitourrauch.data.config.files.versionjson.entries.clients

import com.garrolor.furnitourrauch.data.config.tools.CJString
import org.json.JSONObject

class Device(val json: JSONObject) {
    val deviceId by lazy { CJString(json, "deviceId", "") }

    companion object {
        fun get(json: JSONObject?): Device? = if (json == null) null else Device(json)

        /**
         * Builds a Device on a fresh JSONObject and assigns deviceId through its setter, instead
         * of leaving the key to the field's default.
         */
        fun createNew(): Device {
            val device = Device(JSONObject())
            device.deviceId.value = ""
            return device
        }
    }
}
