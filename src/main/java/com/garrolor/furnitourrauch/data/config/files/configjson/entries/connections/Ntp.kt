/*
 * Wraps an NTP settings JSON object and exposes an enabled flag and an address, each built on
 * first access over the same JSONObject.
 */
package com.garrolor.furnitourrauch.data.config.files.configjson.entries.connections

import com.garrolor.furnitourrauch.data.config.tools.CJBoolean
import com.garrolor.furnitourrauch.data.config.tools.CJEncryptedString

import org.json.JSONObject

class Ntp(val json: JSONObject) {
    val enabled: CJBoolean by lazy { CJBoolean(json, "enabled", false) }
    val address: CJEncryptedString by lazy { CJEncryptedString(json, "address", "") }

    companion object {
        /**
         * A missing section gives null, not an instance with defaults.
         */
        fun get(json: JSONObject?): Ntp? {
            if (json == null) return null
            return Ntp(json)
        }
    }
}
