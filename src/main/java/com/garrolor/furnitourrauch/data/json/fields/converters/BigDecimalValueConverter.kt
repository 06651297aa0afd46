/*
 * Reads and writes BigDecimal field values, and the companion's shared instance o can serve every
 * such field.
 */
package com.garrolor.furnitourrauch.data.json.fields.converters

import com.garrolor.furnitourrauch.common.extensions.isNullValue
import com.garrolor.furnitourrauch.common.typeconverters.BigDecimalConverter
import com.garrolor.furnitourrauch.data.json.fields.FieldValueConverterInterface
import org.json.JSONObject
import java.math.BigDecimal

class BigDecimalValueConverter : FieldValueConverterInterface<BigDecimal>
{
    private val converter = BigDecimalConverter.intern

    override fun valueFromJsonValue(json: JSONObject, name : String,  returnValue: BigDecimal): BigDecimal
    {
        if (json.isNullValue(json, name))
            return returnValue

        // For a missing key, optString falls back to the default in string form, so present and
        // absent keys both pass through stringToBigDecimal.
        val bigDecimalAsString = json.optString(name, BigDecimalToString(returnValue))
        return stringToBigDecimal(bigDecimalAsString)
    }

    override fun addValueToJsonValue(json: JSONObject, name: String, fieldValue: BigDecimal)
    {
       // The BigDecimal object itself is put here; the string conversion is applied only when
       // reading.
       json.put(name, fieldValue)

    }

    fun BigDecimalToString(src: BigDecimal) = converter.toForeign(src)

    fun stringToBigDecimal(src: String): BigDecimal
    {
        // An empty string becomes zero instead of being handed to the converter.
        if (src.isEmpty()) return BigDecimal.ZERO
        return converter.toSelf(src)
    }

    override  fun copy(fieldValue: BigDecimal): BigDecimal
    {
        // BigDecimal is immutable, so returning the same object is enough.
        return fieldValue
    }

    companion object
    {
        val o = BigDecimalValueConverter()
    }

}
