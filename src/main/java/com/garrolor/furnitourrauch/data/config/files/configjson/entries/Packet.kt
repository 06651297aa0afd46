package com.garrolor.furnitourrauch.data.config.files.configjson.entries

import com.garrolor.furnitourrauch.data.config.tools.CJString
import org.json.JSONObject

/**
 * Wraps a JSONObject. Its two barcode patterns are created lazily with the same default pattern,
 * and get returns null for null JSON.
 */
class Packet(val json: JSONObject) {
    companion object {
        fun get(json: JSONObject?): Packet? = if (json == null) null else Packet(json)
    }

    val barcodePattern1 by lazy {  CJString(json, "barcodePattern1", "AAAAAAAPPPSSSX") }

    val barcodePattern2 by lazy {  CJString(json, "barcodePattern2", "AAAAAAAPPPSSSX") }
}
