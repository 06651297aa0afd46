package com.garrolor.furnitourrauch.data.config.files.configjson.entries

import com.garrolor.furnitourrauch.data.config.tools.CJBoolean
import com.garrolor.furnitourrauch.data.config.tools.CJEncryptedString
import org.json.JSONObject

/**
 * SmtpTestmode
 * In der SmtpTestmode k√∂nnen die Testmode Optionen von smtp konfiguriert werden.
 */
class SmtpTestmode(
    val json: JSONObject
) {

    //region Variablen
    val enabled: CJBoolean by lazy { CJBoolean(json, "enabled", true) }
    val to: CJEncryptedString by lazy { CJEncryptedString(json, "to", "") }
    //endregion

    //region Factory
    companion object {
        /**
         * Returns null for a missing section so callers can tell absence apart from an entry whose
         * values are all defaults.
         */
        fun get(json: JSONObject?): SmtpTestmode? {
            if (json == null) return null
            return SmtpTestmode(json)
        }
    }
    //endregion

    //region isDefault
    fun isDefault(): Boolean {
        // The entry counts as default only when every field still holds its default; any changed
        // field makes it non-default.
        if (enabled.isDefault()==false) return false
        if (to.isDefault()==false) return false
        return true
    }
    //endregion

}
