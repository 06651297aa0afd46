/*
 * Wraps one JSONObject and exposes its device settings as typed accessors. Each accessor is built
 * lazily on first use over the same object, so reads and writes through any of them share that
 * JSON. The nested clients and scanner sections come from CJObject.getChild, with creators that
 * wrap the child JSONObject and return it unchanged when converting back. Construction, through
 * either the constructor or get, sets fileinfo to its default value.
 */
package com.garrolor.furnitourrauch.data.config.files.devicejson.entries

import com.garrolor.furnitourrauch.common.extensions.UUIDTools
import com.garrolor.furnitourrauch.data.config.tools.CJBoolean
import com.garrolor.furnitourrauch.data.config.tools.CJInt
import com.garrolor.furnitourrauch.data.config.tools.CJObject
import com.garrolor.furnitourrauch.data.config.tools.CJString
import com.garrolor.furnitourrauch.data.config.tools.CJUuid
import org.json.JSONObject

class Root(
    val json: JSONObject
) {
    val fileinfo: CJString by lazy {
        CJString(json, "fileinfo", "device.json")
    }

    val clients: Userclients by lazy {
        CJObject.getChild<Userclients>(
            json,
            "clients",
            object : CJObject.Creator<Userclients> {
                override fun create(json: JSONObject): Userclients {
                    return Userclients(json)
                }

                override fun json(o: Userclients): JSONObject {
                    return o.json
                }
            })
    }

    /**
     * The default is UUIDTools.empty.
     */
    val selectedClientId: CJUuid by lazy {
        CJUuid(json, "selectedClientId", UUIDTools.empty)
    }

    val driver: CJString by lazy {
        CJString(json, "driver", "")
    }

    val terminalId: CJString by lazy {
        CJString(json, "terminalId", "")
    }

    val secretKey: CJString by lazy {
        CJString(json, "secretKey", "")
    }

    val volumeApp: CJInt by lazy {
        CJInt(json, "volumeApp", 100)
    }

    val volumeDevice: CJInt by lazy {
        // The default is VOLUME_NOTSET rather than a level, unlike volumeApp, which defaults to
        // 100.
        CJInt(json, "volumeDevice", VOLUME_NOTSET)
    }

    //Indicates if the app was fully configured before
    val isConfigured: CJBoolean by lazy {
        CJBoolean(json, "isConfigured", false)
    }

    val scanner: Scanner by lazy {
        CJObject.getChild<Scanner>(
            json,
            "scanner",
            object : CJObject.Creator<Scanner> {
                override fun create(json: JSONObject): Scanner {
                    return Scanner(json)
                }

                override fun json(o: Scanner): JSONObject {
                    return o.json
                }
            })
    }

    /**
     * This block must stay below the fileinfo declaration. Property delegates initialise in
     * declaration order, so reading fileinfo before its delegate exists would fail.
     */
    init {
        fileinfo.value = fileinfo.defaultValue
    }

    companion object {
        const val VOLUME_NOTSET: Int = -1

        /**
         * Returns null for null input, otherwise a Root whose fileinfo is set to its default.
         */
        fun get(json: JSONObject?): Root? {
            if (json == null) return null
            val instance = Root(json)
            instance.fileinfo.value = instance.fileinfo.defaultValue
            return instance
        }
    }
}
