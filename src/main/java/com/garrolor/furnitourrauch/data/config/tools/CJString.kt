/*
 * Binds one String entry of a shared JSONObject by key, reading through getStringOrNull with
 * defaultValue as the fallback and writing straight into the object.
 */
package com.garrolor.furnitourrauch.data.config.tools

import com.garrolor.furnitourrauch.common.extensions.getStringOrNull
import org.json.JSONObject

class CJString(
    override val json: JSONObject,
    override val name: String,
    override val defaultValue: String
) : CJInterface<String> {
    /** The property form callers read and assign; the same as getValue()/setValue(). */
    var value: String
        @JvmName("value") get() = getValue()
        @JvmName("value") set(value) = setValue(value)

    override fun getValue(): String {
        return json.getStringOrNull(name) ?: defaultValue
    }

    /**
     * Null deletes the key, so the next read returns defaultValue.
     */
    override fun setValue(value: String?) {
        if (value == null) json.remove(name)
        else json.put(name, value)
    }

    override fun isDefault(): Boolean {
        return getValue() == defaultValue
    }
}
