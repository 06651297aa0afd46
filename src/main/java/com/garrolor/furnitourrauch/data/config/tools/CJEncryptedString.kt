package com.garrolor.furnitourrauch.data.config.tools

import com.garrolor.furnitourrauch.common.extensions.getStringOrNull
import com.garrolor.furnitourrauch.data.App
import org.json.JSONObject

class CJEncryptedString(
    override val json: JSONObject,
    override val name: String,
    override val defaultValue: String,
) : CJInterface<String> {

    /**
     * If decryption throws, the default is returned rather than the stored ciphertext.
     */
    override fun getValue(): String {
        val value = getStringOrNull(json, name) ?: return defaultValue
        return try {
            App.cryptParameter.decrypt(value)
        } catch (e: Exception) {
            defaultValue
        }
    }

    /**
     * Null removes the key; any other value is stored only in encrypted form.
     */
    override fun setValue(value: String?) {
        if (value == null) json.remove(name)
        else json.put(name, App.cryptParameter.encrypt(value))
    }

    override fun isDefault(): Boolean {
        return getValue() == defaultValue
    }
}
