/*
 * Binds one Long entry of a shared JSONObject by key, reading through getLongOrNull with
 * defaultValue as the fallback and writing straight into the object.
 */
package com.garrolor.furnitourrauch.data.config.tools

import com.garrolor.furnitourrauch.common.extensions.getLongOrNull
import org.json.JSONObject

class CJLong(
    override val json: JSONObject,
    override val name: String,
    override val defaultValue: Long
) : CJInterface<Long> {
    /** The property form callers read and assign; the same as getValue()/setValue(). */
    var value: Long
        @JvmName("value") get() = getValue()
        @JvmName("value") set(value) = setValue(value)

    override fun getValue(): Long {
        return json.getLongOrNull(name) ?: defaultValue
    }

    /**
     * Null removes the key, so the next read returns defaultValue.
     */
    override fun setValue(value: Long?) {
        if (value == null) json.remove(name)
        else json.put(name, value)
    }

    override fun isDefault(): Boolean {
        return getValue() == defaultValue
    }
}
