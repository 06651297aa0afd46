/*
 * Builds typed nested config objects from child JSONObjects, and Creator converts between an
 * object and its JSON in both directions.
 */
package com.garrolor.furnitourrauch.data.config.tools

import com.garrolor.furnitourrauch.common.extensions.getJSONObjectOrNull
import org.json.JSONObject

class CJObject {
    companion object {
        fun <T> getChild(parent: JSONObject, childName: String, creator: Creator<T>): T {
            val json = parent.getJSONObjectOrNull(childName)
            // A missing child is built from an empty object and its JSON is put into the parent,
            // so later lookups find it.
            if (json == null) {
                val t = creator.create(JSONObject())
                parent.put(childName, creator.json(t))
                return t
            }
            return creator.create(json)
        }
    }

    interface Creator<T> {
        fun create(json: JSONObject): T
        fun json(t: T): JSONObject
    }
}
