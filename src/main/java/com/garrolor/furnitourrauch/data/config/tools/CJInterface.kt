/*
 * Contract for a typed entry kept under name in a JSONObject, with a default as the fallback.
 */
package com.garrolor.furnitourrauch.data.config.tools

import org.json.JSONObject

interface CJInterface<T> {

    val json: JSONObject
    val name: String
    val defaultValue: T?

    fun setValue(value: T?)
    fun getValue(): T?
    fun isDefault(): Boolean

}
