/*
 * Reads and writes a nested record under one JSON key. Reading fills the given record's own fields
 * from the child object, and writing stores the JSON object the record builds of itself.
 */
package com.garrolor.furnitourrauch.data.json.fields.converters

import com.garrolor.furnitourrauch.common.extensions.castToAnything
import com.garrolor.furnitourrauch.common.extensions.isNullValue
import com.garrolor.furnitourrauch.data.json.fields.FieldValueConverterInterface
import com.garrolor.furnitourrauch.data.json.records.RecordBase
import org.json.JSONObject

class RecordValueConverter<T : RecordBase> : FieldValueConverterInterface<T> {
    override fun valueFromJsonValue(json: JSONObject, name: String, returnValue: T): T =
        when {
            // A missing key, or a value that is not a JSON object, also yields returnValue
            // untouched, because optJSONObject then returns null.
            json.isNullValue(json, name) -> returnValue
            else -> json.optJSONObject(name)
                ?.let { valueFromJson(it, returnValue) }
                ?: returnValue
        }


    override fun addValueToJsonValue(json: JSONObject, name: String, fieldValue: T) {
        json.put(name, valueToJson(fieldValue))
    }

    /**
     * Fills returnValue in place by letting each field read itself from json, then returns that
     * same instance rather than a new record.
     */
    fun valueFromJson(json: JSONObject, returnValue: T): T {
        for (fi in returnValue.fields) {
            fi.fromJson(json)
        }
        return returnValue
    }

    fun valueToJson(fieldValue: T): JSONObject {
        return fieldValue.toJsonObject()
    }

    override fun copy(fieldValue: T): T = fieldValue.copy().castToAnything<T>()
}
