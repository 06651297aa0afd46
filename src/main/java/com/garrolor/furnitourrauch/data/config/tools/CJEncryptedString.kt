/*
 * Binds one String entry of a shared JSONObject that is stored encrypted through
 * App.cryptParameter and decrypted again on every read; no plain copy is cached.
 */
package com.garrolor.furnitourrauch.data.config.tools

import com.garrolor.furnitourrauch.common.extensions.getStringOrNull
import com.garrolor.furnitourrauch.data.App
import org.json.JSONObject

class CJEncryptedString(
    override val json: JSONObject,
    override val name: String,
    override val defaultValue: String,
) : CJInterface<String> {

    /** The property form callers read and assign; the same as getValue()/setValue(). */
    var value: String
        @JvmName("value") get() = getValue()
        @JvmName("value") set(value) = setValue(value)

    override fun getValue(): String {
        val value = json.getStringOrNull(name) ?: return defaultValue
        // An entry that cannot be decrypted reads as defaultValue, so a bad value never throws to
        // callers.
        return try {
            App.cryptParameter.decrypt(value)
        } catch (e: Exception) {
            defaultValue
        }
    }

    override fun setValue(value: String?) {
        if (value == null) json.remove(name)
        else json.put(name, App.cryptParameter.encrypt(value))
    }

    /**
     * The decrypted text is compared, so this is also true after a failed decrypt.
     */
    override fun isDefault(): Boolean {
        return getValue() == defaultValue
    }
}
