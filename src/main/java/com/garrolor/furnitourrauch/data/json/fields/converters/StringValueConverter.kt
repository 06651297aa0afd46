/*
 * Maps a plain string field to and from one JSON key, with returnValue as the fallback when the
 * key gives nothing.
 */
package com.garrolor.furnitourrauch.data.json.fields.converters

import com.garrolor.furnitourrauch.common.extensions.isNullValue
import com.garrolor.furnitourrauch.data.json.fields.FieldValueConverterInterface
import org.json.JSONObject

class StringValueConverter : FieldValueConverterInterface<String> {
    companion object {
        val o = StringValueConverter()
    }

    /**
     * optString also returns returnValue when the key is absent, and turns non-string values into
     * text, so a stored number 5 reads as "5".
     */
    override fun valueFromJsonValue(json: JSONObject, name: String, returnValue: String): String =
        when {
            json.isNullValue(json, name) -> returnValue
            else            -> json.optString(name, returnValue)
        }


    override fun addValueToJsonValue(json: JSONObject, name: String, fieldValue: String) {
        json.put(name, fieldValue)
    }

    override fun copy(fieldValue: String): String = fieldValue
}
