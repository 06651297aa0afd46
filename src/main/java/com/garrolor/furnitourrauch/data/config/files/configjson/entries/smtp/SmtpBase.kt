/*
 * Holds the mail settings shared by the SMTP sections: a provider and an authenticator child
 * object plus sender and copy addresses, all read from one JSONObject. Subclasses add their own
 * entries and extend isDefault, which reports whether every entry still matches its default.
 */
package com.garrolor.furnitourrauch.data.config.files.configjson.entries.smtp

import com.garrolor.furnitourrauch.data.config.files.configjson.entries.SmtpAuthenticator
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.SmtpProvider
import com.garrolor.furnitourrauch.data.config.tools.CJEncryptedString
import com.garrolor.furnitourrauch.data.config.tools.CJObject

import org.json.JSONObject

open class SmtpBase(val json: JSONObject) {
    /**
     * getChild gets a Creator that builds the wrapper from a JSONObject and maps it back through
     * its json property, and lazy caches the result so later reads return the same instance.
     */
    val provider: SmtpProvider by lazy {
        CJObject.getChild(json, "provider", object : CJObject.Creator<SmtpProvider> {
            override fun create(json: JSONObject): SmtpProvider = SmtpProvider(json)
            override fun json(o: SmtpProvider): JSONObject = o.json
        })
    }
    val authenticator: SmtpAuthenticator by lazy {
        CJObject.getChild(
            json,
            "authenticator",
            object : CJObject.Creator<SmtpAuthenticator> {
                override fun create(json: JSONObject): SmtpAuthenticator = SmtpAuthenticator(json)
                override fun json(o: SmtpAuthenticator): JSONObject = o.json
            }
        )
    }
    val from: CJEncryptedString by lazy { CJEncryptedString(json, "from", "") }
    val cc: CJEncryptedString by lazy { CJEncryptedString(json, "cc", "") }
    val bcc: CJEncryptedString by lazy { CJEncryptedString(json, "bcc", "") }

    /**
     * Returns false at the first entry that differs from its default, and reading each property
     * here forces its lazy creation.
     */
    open fun isDefault(): Boolean {
        if (!provider.isDefault()) return false
        if (!authenticator.isDefault()) return false
        if (!from.isDefault()) return false
        if (!cc.isDefault()) return false
        if (!bcc.isDefault()) return false
        return true
    }

    companion object {
        /**
         * Always builds a plain base instance, never a subclass.
         */
        fun get(json: JSONObject?): SmtpBase? {
            if (json == null) return null
            return SmtpBase(json)
        }
    }
}
