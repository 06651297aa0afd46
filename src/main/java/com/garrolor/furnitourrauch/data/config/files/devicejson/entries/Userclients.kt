/*
 * Holds the clients list as a CJArray over the list key, defaulting to an empty list. Its creator
 * wraps each element JSONObject as a Userclient and returns the same object when converting back.
 */
package com.garrolor.furnitourrauch.data.config.files.devicejson.entries

import com.garrolor.furnitourrauch.data.config.tools.CJArray
import com.garrolor.furnitourrauch.data.config.tools.CJObject
import org.json.JSONObject

class Userclients(val json: JSONObject) {
    //list
    val list: CJArray<Userclient> = CJArray(
        json, "list", listOf(),
        object : CJObject.Creator<Userclient> {
            override fun create(json: JSONObject): Userclient {
                return Userclient(json)
            }

            override fun json(o: Userclient): JSONObject {
                return o.json
            }
        })

    companion object {
        fun get(json: JSONObject?): Userclients? {
            if (json == null) return null
            return Userclients(json)
        }
    }
}
