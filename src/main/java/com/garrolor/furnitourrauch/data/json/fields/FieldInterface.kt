/*
 * Contract that lets fields of any value type be read, written, compared and copied through one
 * list.
 */
package com.garrolor.furnitourrauch.data.json.fields

import org.json.JSONObject

interface FieldInterface
{
    val fieldName : String

    fun fromJson(json: JSONObject)
    fun addToJson(json: JSONObject)
    fun isEqual(otherField : FieldInterface):Boolean
    fun isEmpty():Boolean
    fun copyValueTo(otherField : FieldInterface)
}
