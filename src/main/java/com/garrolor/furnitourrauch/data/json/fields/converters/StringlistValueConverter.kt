/*
 * Stores a list of strings as a JSON array in which each string is wrapped in its own object under
 * the INTERNAL_NAME key, and unwraps that shape on reading.
 */
package com.garrolor.furnitourrauch.data.json.fields.converters

import com.garrolor.furnitourrauch.common.extensions.isNullValue
import com.garrolor.furnitourrauch.common.extensions.listObjects
import com.garrolor.furnitourrauch.data.json.fields.FieldValueConverterInterface
import org.json.JSONArray
import org.json.JSONObject

class StringlistValueConverter : FieldValueConverterInterface<List<String>> {
    companion object {
        val o = StringlistValueConverter()

        private const val INTERNAL_NAME = "item"
    }

    override fun valueFromJsonValue(json: JSONObject, name: String, returnValue: List<String>): List<String> =
        when {
            json.isNullValue(json, name) -> returnValue
            else                   ->
                ArrayList<String>().apply {
                    // Unlike the null branch, this one throws JSONException if the key is absent
                    // or not an array, or if an element lacks the inner key; the result is always
                    // a new list.
                    for (item in json.getJSONArray(name).listObjects()) {
                        add(item.getString(INTERNAL_NAME))
                    }
                }
        }


    override fun addValueToJsonValue(json: JSONObject, name: String, fieldValue: List<String>) {
        // For example, listOf("a", "b") is written as [{"item":"a"},{"item":"b"}].
        val array = JSONArray().apply {
            fieldValue.forEach {
                put(JSONObject().apply { put(INTERNAL_NAME, it) })
            }
        }
        json.put(name, array)
    }

    override fun copy(fieldValue: List<String>): List<String> = fieldValue
}
