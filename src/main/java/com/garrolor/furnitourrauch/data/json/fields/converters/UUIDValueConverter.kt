/*
 * Stores a UUID as its canonical text under one JSON key and parses that text back.
 */
package com.garrolor.furnitourrauch.data.json.fields.converters

import com.garrolor.furnitourrauch.common.extensions.UUIDTools
import com.garrolor.furnitourrauch.common.extensions.isNullValue
import com.garrolor.furnitourrauch.data.json.fields.FieldValueConverterInterface
import org.json.JSONObject
import java.util.UUID

class UUIDValueConverter : FieldValueConverterInterface<UUID> {
    companion object {
        val o = UUIDValueConverter()
    }

    /**
     * An absent key falls back to the text of returnValue, which parses back to the same UUID.
     */
    override fun valueFromJsonValue(json: JSONObject, name: String, returnValue: UUID): UUID =
        when {
            json.isNullValue(json, name) -> returnValue
            else            -> stringToUuid(json.optString(name, uuidToString(returnValue)))
        }

    override fun addValueToJsonValue(json: JSONObject, name: String, fieldValue: UUID) {
        json.put(name, uuidToString(fieldValue))
    }

    fun uuidToString(src: UUID): String = src.toString()
    /**
     * An empty string maps to UUIDTools.empty instead of failing; any other text not in UUID form
     * makes UUID.fromString throw IllegalArgumentException.
     */
    fun stringToUuid(src: String): UUID = when {
        src.isEmpty() -> UUIDTools.empty
        else          -> UUID.fromString(src)
    }

    override fun copy(fieldValue: UUID): UUID = fieldValue
}
