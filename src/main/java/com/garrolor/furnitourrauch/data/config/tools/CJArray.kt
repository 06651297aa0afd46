/*
 * Keeps a typed list in step with a named JSON array inside a shared JSONObject, and the creator
 * converts each element in both directions. The list is read once at construction. Callers then
 * change items and must call write to put the list back into the object.
 */
package com.garrolor.furnitourrauch.data.config.tools

import com.garrolor.furnitourrauch.common.extensions.getJSONArrayOrNull
import com.garrolor.furnitourrauch.common.extensions.listObjects
import org.json.JSONArray
import org.json.JSONObject

class CJArray<T>(
    val json: JSONObject,
    val name: String,
    val defaultValue: List<T>?,
    val creator: CJObject.Creator<T>,
) {
    val items = mutableListOf<T>()

    init {
        read()
    }

    fun read() {
        val jsonArray = json.getJSONArrayOrNull(name)
        items.clear()
        // A missing array is added to the object and filled with the defaults, so both sides hold
        // them from then on.
        if (jsonArray == null) {
            val arr = JSONArray()
            json.put(name, arr)
            defaultValue?.forEach {
                arr.put(creator.json(it))
                items += it
            }
        } else jsonArray.listObjects().forEach {
            items += creator.create(it)
        }
    }

    fun write() {
        val arr = JSONArray()
        for (item in items) {
            arr.put(creator.json(item))
        }
        json.put(name, arr)
    }

    fun isDefault(): Boolean {
        if (defaultValue != null) {
            if (items.size != defaultValue.size) return false
            // Elements are compared in order with equals.
            for (i in 0 until items.size) if (items[i] != defaultValue[i]) return false
        } else {
            if (items.size != 0) return false
        }
        return true
    }
}
