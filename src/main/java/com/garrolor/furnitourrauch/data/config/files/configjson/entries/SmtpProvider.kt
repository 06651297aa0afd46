/*
 * Wraps a provider's list of SMTP parameters held in a CJArray under "parameters". Each element is
 * created from its JSON through the creator below.
 */
package com.garrolor.furnitourrauch.data.config.files.configjson.entries

import com.garrolor.furnitourrauch.data.config.tools.CJArray
import com.garrolor.furnitourrauch.data.config.tools.CJObject
import org.json.JSONObject

class SmtpProvider(val json: JSONObject) {
    val parameters: CJArray<SmtpParameter>

    init {
        // The default list holds one blank parameter, not an empty list.
        parameters = CJArray(json, "parameters", listOf(SmtpParameter(JSONObject())), object :
            CJObject.Creator<SmtpParameter> {
            override fun create(json: JSONObject): SmtpParameter {
                return SmtpParameter(json)
            }

            override fun json(o: SmtpParameter): JSONObject {
                return o.json
            }

        })
    }


    /**
     * Depends solely on the parameter list still matching that one-blank-entry default.
     */
    fun isDefault(): Boolean {
        return parameters.isDefault()
    }

    companion object {
        /**
         * Bracketed placeholder texts; nothing in this class reads or replaces them.
         */
        const val VARIABLE_AUTHENTICATOR_USER = "[authenticator.user]"
        const val VARIABLE_AUTHENTICATOR_PASSWORD = "[authenticator.password]"
        fun get(json: JSONObject?): SmtpProvider? {
            return if (json == null) null
            else SmtpProvider(json)
        }
    }
}
