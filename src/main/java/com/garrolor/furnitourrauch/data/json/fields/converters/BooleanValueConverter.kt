/*
 * Reads and writes Boolean field values through org.json, and the companion's shared instance o
 * avoids building new converters.
 */
package com.garrolor.furnitourrauch.data.json.fields.converters

import com.garrolor.furnitourrauch.common.extensions.isNullValue
import com.garrolor.furnitourrauch.data.json.fields.FieldValueConverterInterface
import org.json.JSONObject

class BooleanValueConverter :  FieldValueConverterInterface<Boolean>
{
    override fun valueFromJsonValue(json: JSONObject, name: String, returnValue: Boolean): Boolean
    {
        if (json.isNullValue(json, name))
            return returnValue

        // optBoolean returns returnValue when the key is absent or cannot be read as a boolean;
        // the strings "true" and "false" are also accepted.
        return json.optBoolean(name,returnValue)
    }

    override fun addValueToJsonValue(json: JSONObject, name : String, fieldValue: Boolean) {
        json.put(name,fieldValue)
    }

    override fun copy(fieldValue: Boolean): Boolean
    {
        // A Boolean is a plain value, so the copy is the value itself.
        return fieldValue
    }

    companion object
    {
        val o = BooleanValueConverter()
    }

}
