/*
 * Wraps one client entry's JSONObject with lazily built UUID accessors for its id and its selected
 * connection, both defaulting to UUIDTools.empty.
 */
package com.garrolor.furnitourrauch.data.config.files.devicejson.entries

import com.garrolor.furnitourrauch.common.extensions.UUIDTools
import com.garrolor.furnitourrauch.data.config.tools.CJUuid
import org.json.JSONObject
import java.util.UUID

class Userclient(val json: JSONObject) {
    //ID
    val id: CJUuid by lazy {
        CJUuid(json, "id", UUIDTools.empty)
    }

    //SelectedConnectionID
    val selectedConnectionId: CJUuid by lazy {
        CJUuid(json, "selectedConnectionId", UUIDTools.empty)
    }

    companion object {
        fun get(json: JSONObject?): Userclient? {
            if (json == null) return null
            return Userclient(json)
        }

        /**
         * Starts from an empty JSONObject and sets only the id, so selectedConnectionId keeps its
         * default.
         */
        fun createNew(id: UUID): Userclient {
            val res = Userclient(JSONObject())
            res.id.value = id
            return res
        }
    }
}
