/*
 * Binds one Boolean entry of a shared JSONObject by key; each read goes to the object and falls
 * back to defaultValue when getBooleanOrNull gives null.
 */
package com.garrolor.furnitourrauch.data.config.tools

import com.garrolor.furnitourrauch.common.extensions.getBooleanOrNull
import org.json.JSONObject

class CJBoolean(
    override val json: JSONObject,
    override val name: String,
    override val defaultValue: Boolean,
) : CJInterface<Boolean> {

    /** The property form callers read and assign; the same as getValue()/setValue(). */
    var value: Boolean
        @JvmName("value") get() = getValue()
        @JvmName("value") set(value) = setValue(value)

    override fun getValue(): Boolean {
        return json.getBooleanOrNull(name) ?: defaultValue
    }

    /**
     * Null deletes the key rather than storing a JSON null.
     */
    override fun setValue(value: Boolean?) {
        if (value == null) json.remove(name)
        else json.put(name, value)
    }

    /**
     * An absent key also counts as default.
     */
    override fun isDefault(): Boolean {
        return getValue() == defaultValue
    }
}
