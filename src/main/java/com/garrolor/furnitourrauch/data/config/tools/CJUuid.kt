package com.garrolor.furnitourrauch.data.config.tools

import com.garrolor.furnitourrauch.common.extensions.getUuidOrNull
import org.json.JSONObject
import java.util.UUID

/**
 * Binds one UUID entry of a shared JSONObject by key, reading through getUuidOrNull with
 * defaultValue as the fallback.
 */
class CJUuid(
    override val json: JSONObject,
    override val name: String,
    override val defaultValue: UUID
) : CJInterface<UUID> {
    /** The property form callers read and assign; the same as getValue()/setValue(). */
    var value: UUID
        @JvmName("value") get() = getValue()
        @JvmName("value") set(value) = setValue(value)

    override fun getValue(): UUID {
        return json.getUuidOrNull(name) ?: defaultValue
    }

    /**
     * Puts the UUID object itself under the key, and null removes the key.
     */
    override fun setValue(value: UUID?) {
        if (value == null) json.remove(name)
        else json.put(name, value)
    }

    override fun isDefault(): Boolean {
        return getValue() == defaultValue
    }
}
