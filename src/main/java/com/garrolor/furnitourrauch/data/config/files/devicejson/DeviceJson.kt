/*
 * Binds a device configuration file to a Root wrapper. CJFile gets the file, which defaults to
 * App.getFile of device.json, and a creator that wraps a JSONObject as a Root and returns that
 * same object when converting back.
 */
package com.garrolor.furnitourrauch.data.config.files.devicejson

import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.config.files.devicejson.entries.Root
import com.garrolor.furnitourrauch.data.config.tools.CJFile
import com.garrolor.furnitourrauch.data.config.tools.CJObject
import java.io.File
import org.json.JSONObject

class DeviceJson(file: File = defaultFile()) : CJFile<Root>(
    file, object :
        CJObject.Creator<Root> {
        override fun create(json: JSONObject): Root {
            return Root(json)
        }

        override fun json(o: Root): JSONObject {
            return o.json
        }
    }) {
    companion object {
        const val DEFAULTNAME = "device.json"
        fun defaultFile(): File {
            return App.getFile(DEFAULTNAME)
        }
    }
}
