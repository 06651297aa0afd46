package com.garrolor.furnitourrauch.data.config.tools

import com.garrolor.furnitourrauch.common.extensions.getBooleanOrNull
import org.json.JSONObject

class CJBoolean(
    override val json: JSONObject,
    override val name: String,
    override val defaultValue: Boolean,
) : CJInterface<Boolean> {

    /**
     * Falls back to the default when the key is missing or not a boolean.
     */
    override fun getValue(): Boolean {
        return getBooleanOrNull(json, name) ?: defaultValue
    }

    /**
     * Null removes the key rather than storing false.
     */
    override fun setValue(value: Boolean?) {
        if (value == null) json.remove(name)
        else json.put(name, value)
    }

    override fun isDefault(): Boolean {
        return getValue() == defaultValue
    }
}
