/*
 * Holds the SMTP login as two encrypted string fields, user and password, both defaulting to empty
 * text.
 */
package com.garrolor.furnitourrauch.data.config.files.configjson.entries

import com.garrolor.furnitourrauch.data.config.tools.CJEncryptedString
import org.json.JSONObject

class SmtpAuthenticator(val json: JSONObject) {
    val user: CJEncryptedString by lazy { CJEncryptedString(json, "user", ""); }
    val password: CJEncryptedString by lazy { CJEncryptedString(json, "password", ""); }

    /**
     * True only when both fields still report their default. One changed field makes the whole
     * authenticator non-default.
     */
    fun isDefault(): Boolean {
        if (!user.isDefault()) return false
        if (!password.isDefault()) return false
        return true;
    }

    companion object {
        fun get(json: JSONObject?): SmtpAuthenticator? {
            return if (json == null) null
            else SmtpAuthenticator(json)
        }
    }
}
