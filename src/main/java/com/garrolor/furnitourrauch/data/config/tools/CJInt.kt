/*
 * Binds one Int entry of a shared JSONObject by key, reading through getIntOrNull with
 * defaultValue as the fallback and writing straight into the object.
 */
package com.garrolor.furnitourrauch.data.config.tools

import com.garrolor.furnitourrauch.common.extensions.getIntOrNull
import org.json.JSONObject

class CJInt(
    override val json: JSONObject,
    override val name: String,
    override val defaultValue: Int
) : CJInterface<Int> {
    /** The property form callers read and assign; the same as getValue()/setValue(). */
    var value: Int
        @JvmName("value") get() = getValue()
        @JvmName("value") set(value) = setValue(value)

    override fun getValue(): Int {
        return json.getIntOrNull(name) ?: defaultValue
    }

    /**
     * Null removes the key, so the next read returns defaultValue.
     */
    override fun setValue(value: Int?) {
        if (value == null) json.remove(name)
        else json.put(name, value)
    }

    override fun isDefault(): Boolean {
        return getValue() == defaultValue
    }
}
