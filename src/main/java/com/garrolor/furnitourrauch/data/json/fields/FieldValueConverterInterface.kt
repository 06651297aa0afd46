/*
 * Per-type strategy for Field: read a named JSON value with returnValue as the fallback, write a
 * value, and copy one.
 */
package com.garrolor.furnitourrauch.data.json.fields

import org.json.JSONObject

interface FieldValueConverterInterface<FieldType>
{
    fun valueFromJsonValue(json: JSONObject, name : String, returnValue: FieldType): FieldType
    fun addValueToJsonValue(json: JSONObject, name : String, fieldValue: FieldType)
    fun copy(fieldValue: FieldType): FieldType
}
