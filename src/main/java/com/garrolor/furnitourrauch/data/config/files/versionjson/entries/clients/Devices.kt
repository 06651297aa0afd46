/*
 * Wraps the devices object, whose "list" key is read as an array of Device entries with an empty
 * list as the default.
 */
package com.garrolor.furnitourrauch.data.config.files.versionjson.entries.clients

import com.garrolor.furnitourrauch.data.config.tools.CJArray
import com.garrolor.furnitourrauch.data.config.tools.CJObject
import org.json.JSONObject

class Devices(val json: JSONObject) {
    /**
     * Unlike the lazy fields in the other wrappers, list is built as soon as Devices is
     * constructed. Each element JSONObject becomes a Device, and goes back as that Device's own
     * json.
     */
    val list: CJArray<Device> = CJArray(
        json,
        "list",
        emptyList(),
        object : CJObject.Creator<Device> {
            override fun create(json: JSONObject): Device {
                return Device(json)
            }

            override fun json(o: Device): JSONObject {
                return o.json
            }
        }
    )

    companion object {
        fun get(json: JSONObject?): Devices? = if (json == null) null else Devices(json)
    }
}
