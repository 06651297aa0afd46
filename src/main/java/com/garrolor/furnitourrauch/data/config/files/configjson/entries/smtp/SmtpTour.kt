/*
 * Extends the shared SMTP settings with an enabled flag and a testmode child object, and includes
 * both in isDefault. The testmode child is built through CJObject.getChild with a Creator, as the
 * provider and authenticator are in SmtpBase.
 */
package com.garrolor.furnitourrauch.data.config.files.configjson.entries.smtp

import com.garrolor.furnitourrauch.data.config.files.configjson.entries.SmtpTestmode
import com.garrolor.furnitourrauch.data.config.tools.CJBoolean
import com.garrolor.furnitourrauch.data.config.tools.CJObject

import org.json.JSONObject

class SmtpTour(json: JSONObject) : SmtpBase(json) {
    val enabled: CJBoolean by lazy { CJBoolean(json, "enabled", false) }
    /**
     * Lazy creates the child wrapper once, so later reads return that same instance.
     */
    val testmode: SmtpTestmode by lazy {
        CJObject.getChild(json, "testmode", object : CJObject.Creator<SmtpTestmode> {
            override fun create(json: JSONObject): SmtpTestmode = SmtpTestmode(json)
            override fun json(o: SmtpTestmode): JSONObject = o.json
        })
    }

    /**
     * For example, if enabled is not at its default, this returns false without reading testmode
     * or the base entries.
     */
    override fun isDefault(): Boolean {
        if (!enabled.isDefault()) return false
        if (!testmode.isDefault()) return false
        if (!super.isDefault()) return false
        return true
    }

    companion object {
        fun get(json: JSONObject?): SmtpTour? {
            if (json == null) return null
            return SmtpTour(json)
        }
    }
}
