/*
 * Wraps a web-service settings JSON object with an enabled flag and two URL entries, each wrapper
 * built once on first access and reusing the shared JSONObject.
 */
package com.garrolor.furnitourrauch.data.config.files.configjson.entries.connections

import com.garrolor.furnitourrauch.data.config.tools.CJBoolean
import com.garrolor.furnitourrauch.data.config.tools.CJEncryptedString

import org.json.JSONObject

class Webservice(val json: JSONObject) {

    val enabled: CJBoolean by lazy { CJBoolean(json, "enabled", false) }
    /**
     * Both URL entries are given non-empty defaults, unlike the empty defaults of the other string
     * entries in these files.
     */
    val urlToken: CJEncryptedString by lazy { CJEncryptedString(json, "urlToken", "https://auth.service.example") }
    val urlPortal: CJEncryptedString by lazy { CJEncryptedString(json, "urlPortal", "https://web.service.example") }

    companion object {
        fun get(json: JSONObject?): Webservice? {
            if (json == null) return null
            return Webservice(json)
        }
    }
}
