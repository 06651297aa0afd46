/*
 * Adds a to recipient entry to the shared SMTP settings and includes it in the default check.
 */
package com.garrolor.furnitourrauch.data.config.files.configjson.entries.smtp

import com.garrolor.furnitourrauch.data.config.tools.CJEncryptedString

import org.json.JSONObject

class SmtpLogfile(json: JSONObject) : SmtpBase(json) {
    val to: CJEncryptedString by lazy { CJEncryptedString(json, "to", "") }


    /**
     * The recipient is checked before the inherited entries, and any non-default value gives
     * false.
     */
    override fun isDefault(): Boolean {
        if (!to.isDefault()) return false
        if (!super.isDefault()) return false
        return true
    }

    companion object {
        fun get(json: JSONObject?): SmtpLogfile? {
            if (json == null) return null
            return SmtpLogfile(json)
        }
    }
}
