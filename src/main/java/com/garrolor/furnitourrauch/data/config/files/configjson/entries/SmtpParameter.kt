/*
 * One SMTP property as a key/value pair in its own JSONObject, with the key stored plainly and the
 * value encrypted. Boolean settings are kept as the text "true" or "false" through the nested
 * converter. The companion builds fresh parameters on new JSONObjects, and Known lists the
 * property keys the code names.
 */
package com.garrolor.furnitourrauch.data.config.files.configjson.entries

import com.garrolor.furnitourrauch.common.data.TypeConverterInterface
import com.garrolor.furnitourrauch.common.extensions.iIf
import com.garrolor.furnitourrauch.common.extensions.isSameText
import com.garrolor.furnitourrauch.data.config.tools.CJEncryptedString
import com.garrolor.furnitourrauch.data.config.tools.CJString
import org.json.JSONObject

class SmtpParameter(val json: JSONObject) {
    class BooleanConverter : TypeConverterInterface<Boolean, String> {
        override fun toSelf(foreign: String): Boolean {
            // Only text matching "true" by isSameText counts as true. Anything else, including the
            // empty default, reads as false.
            return foreign.isSameText("true")
        }

        override fun toForeign(self: Boolean): String {
            return iIf(self, "true", "false")
        }

        companion object {
            /**
             * A single shared converter instance; it holds no state.
             */
            val o: BooleanConverter = BooleanConverter()
        }
    }

    val key: CJString by lazy { CJString(json, "key", ""); }
    val value: CJEncryptedString by lazy { CJEncryptedString(json, "value", ""); }


    /**
     * Compared with isSameText, not ==, so the match follows that function's text rules.
     */
    fun isKey(knownKey: String): Boolean {
        return key.value.isSameText(knownKey)
    }

    /**
     * Not stored separately: each read converts the encrypted value text, and each write replaces
     * that text.
     */
    var valueAsBoolean: Boolean
        get() = BooleanConverter.o.toSelf(value.value)
        set(value) {
            this.value.value = BooleanConverter.o.toForeign(value)
        }

    enum class Known(val key: String) {
        HOST("mail.smtp.host"),
        PORT("mail.smtp.port"),
        AUTH("mail.smtp.auth"),
        STARTTLS("mail.smtp.starttls.enable"),
        SSL("mail.smtp.ssl.enable")
    }

    companion object {

        fun get(json: JSONObject?): SmtpParameter? {
            return if (json == null) null
            else SmtpParameter(json)
        }

        /**
         * As an operator on the companion, this allows SmtpParameter[key, value] call syntax.
         */
        operator fun get(key: String, value: String): SmtpParameter {
            return SmtpParameter(JSONObject()).apply {
                this.key.value = key
                this.value.value = value
            }
        }

        /**
         * Stores the same text as the valueAsBoolean setter would.
         */
        operator fun get(key: String, value: Boolean): SmtpParameter {
            return SmtpParameter(JSONObject()).apply {
                this.key.value = key
                this.value.value = BooleanConverter.o.toForeign(value)
            }
        }
    }
}
