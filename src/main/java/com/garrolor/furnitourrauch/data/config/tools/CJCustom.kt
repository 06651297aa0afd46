/*
 * Binds one entry of a shared JSONObject that is stored as a string and turned into T by the given
 * converter, so any type with a string form can be kept in the config.
 */
package com.garrolor.furnitourrauch.data.config.tools

import com.garrolor.furnitourrauch.common.data.TypeConverterInterface
import com.garrolor.furnitourrauch.common.extensions.getStringOrNull
import org.json.JSONObject

class CJCustom<T>(
    override val json: JSONObject,
    override val name: String,
    override val defaultValue: T,
    val converter : TypeConverterInterface<T, String>
) : CJInterface<T> {

    /** The property form callers read and assign; the same as getValue()/setValue(). */
    var value: T
        @JvmName("value") get() = getValue()
        @JvmName("value") set(value) = setValue(value)

    override fun getValue(): T {
        val value = json.getStringOrNull(name) ?: return defaultValue
        // If the converter throws on the stored string, the read returns defaultValue instead of
        // failing.
        return try {
            converter.toSelf(value)
        } catch (e: Exception) {
            defaultValue
        }
    }

    /**
     * Stores converter.toForeign(value), and null removes the key.
     */
    override fun setValue(value: T?) {
        if (value == null) json.remove(name)
        else json.put(name, converter.toForeign(value))
    }

    override fun isDefault(): Boolean {
        return getValue() == defaultValue
    }
}
