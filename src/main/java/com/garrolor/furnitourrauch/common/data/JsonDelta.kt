/*
 * Computes the result of a delta in three steps: before is copied by serialising and reparsing it,
 * the copy is merged in place, and before, delta and the merged result are kept together in one
 * JsonDelta.
 */
package com.garrolor.furnitourrauch.common.data

import org.json.JSONObject

/**
 * Applies a partial JSON (delta) to a whole one, as a JSON merge patch: objects merge key by key,
 * any other delta value replaces the old one, and JSONObject.NULL removes the key. before stays as it is.
 */
class JsonDelta private constructor(val before: JSONObject, val delta: JSONObject, val after: JSONObject) {
    companion object {
        /**
         * The toString round trip gives a deep copy, so merge's in-place edits, including those on
         * nested objects, never reach before.
         */
        fun execute(before: JSONObject, delta: JSONObject): JsonDelta =
            JsonDelta(before, delta, merge(JSONObject(before.toString()), delta))

        private fun merge(target: JSONObject, delta: JSONObject): JSONObject {
            for (key in delta.keys()) {
                val value = delta.get(key)
                val old = target.opt(key)
                when {
                    value == JSONObject.NULL -> target.remove(key)
                    // Example: before {a:{x:1,y:2}} with delta {a:{y:NULL,z:3}} gives
                    // {a:{x:1,z:3}}. Values put by the else branch are the delta's own instances,
                    // so after shares them with delta.
                    value is JSONObject && old is JSONObject -> merge(old, value)
                    else -> target.put(key, value)
                }
            }
            return target
        }
    }
}
