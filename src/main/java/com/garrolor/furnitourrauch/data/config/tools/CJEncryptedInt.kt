/*
 * Binds one Int entry of a shared JSONObject that is kept as an encrypted string. A write turns
 * the number into decimal text and encrypts it with App.cryptParameter, and a read decrypts that
 * text and parses it back.
 */
package com.garrolor.furnitourrauch.data.config.tools

import com.garrolor.furnitourrauch.common.extensions.getStringOrNull
import com.garrolor.furnitourrauch.data.App
import org.json.JSONObject

class CJEncryptedInt(
    override val json: JSONObject,
    override val name: String,
    override val defaultValue: Int,
) : CJInterface<Int> {

    /** The property form callers read and assign; the same as getValue()/setValue(). */
    var value: Int
        @JvmName("value") get() = getValue()
        @JvmName("value") set(value) = setValue(value)

    override fun getValue(): Int {
        val value = json.getStringOrNull(name) ?: return defaultValue
        // Any exception, from decrypting or from toInt on text that is not a number, gives
        // defaultValue.
        return try {
            val dec = App.cryptParameter.decrypt(value)
            dec.toInt()
        } catch (e: Exception) {
            defaultValue
        }
    }

    /**
     * For example, 42 is stored as the encryption of the text "42".
     */
    override fun setValue(value: Int?) {
        if (value == null) json.remove(name)
        else json.put(name, App.cryptParameter.encrypt(value.toString()))
    }

    override fun isDefault(): Boolean {
        return getValue() == defaultValue
    }
}
