/*
 * Reads and writes Double field values through org.json, and the companion's shared instance o
 * avoids building new converters.
 */
package com.garrolor.furnitourrauch.data.json.fields.converters

import com.garrolor.furnitourrauch.common.extensions.isNullValue
import com.garrolor.furnitourrauch.data.json.fields.FieldValueConverterInterface
import org.json.JSONObject

class DoubleValueConverter : FieldValueConverterInterface<Double>
{
   override fun valueFromJsonValue(json: JSONObject, name : String, returnValue: Double): Double
    {
        if (json.isNullValue(json, name))
            return returnValue

       // optDouble falls back to returnValue for a missing key or a value that is not numeric, and
       // a numeric string such as "2.5" reads as 2.5.
       return json.optDouble(name,returnValue)
    }

    override fun addValueToJsonValue(json: JSONObject, name : String, fieldValue: Double)
    {
        // org.json refuses NaN and infinite doubles here with a JSONException.
        json.put(name,fieldValue)
    }

    override fun copy(fieldValue: Double): Double
    {
        return fieldValue
    }

    companion object
    {
        val o = DoubleValueConverter()
    }

}
