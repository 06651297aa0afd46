/*
 * Reads and writes Int field values through org.json, and the companion's shared instance o avoids
 * building new converters.
 */
package com.garrolor.furnitourrauch.data.json.fields.converters

import com.garrolor.furnitourrauch.common.extensions.isNullValue
import com.garrolor.furnitourrauch.data.json.fields.FieldValueConverterInterface
import org.json.JSONObject

class IntValueConverter : FieldValueConverterInterface<Int>
{
   override fun valueFromJsonValue(json: JSONObject, name : String, returnValue: Int): Int
    {
        if (json.isNullValue(json, name))
            return returnValue

        // optInt falls back to returnValue when the key is missing or not numeric; a number such
        // as 2.9 is truncated to 2.
        return json.optInt(name,returnValue)
    }

   override fun addValueToJsonValue(json: JSONObject, name : String, fieldValue: Int)
    {
        json.put(name,fieldValue);
    }

    override fun copy(fieldValue: Int): Int
    {
        // An Int is a plain value, so the copy is the value itself.
        return fieldValue
    }

    companion object
    {
        val o = IntValueConverter()
    }

}
