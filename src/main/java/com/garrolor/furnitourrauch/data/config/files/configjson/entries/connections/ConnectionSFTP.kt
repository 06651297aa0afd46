/*
 * Holds SFTP settings in a JSONObject, shaped like the FTP settings but with port 22 and a
 * hostsfileLocked flag. isDefault reports whether every stored field still holds its default.
 */
package com.garrolor.furnitourrauch.data.config.files.configjson.entries.connections

import com.garrolor.furnitourrauch.data.config.tools.CJBoolean
import com.garrolor.furnitourrauch.data.config.tools.CJEncryptedInt
import com.garrolor.furnitourrauch.data.config.tools.CJEncryptedString

import org.json.JSONObject

class ConnectionSFTP(
    val json: JSONObject
)
{
    companion object
    {
        fun get(json: JSONObject?): ConnectionSFTP? = json?.let { ConnectionSFTP(it) }
    }

    val host: CJEncryptedString
            by lazy { CJEncryptedString(json, "host", "127.0.0.1") }
    val port: CJEncryptedInt
            by lazy { CJEncryptedInt(json, "port", 22) }
    val user: CJEncryptedString
            by lazy { CJEncryptedString(json, "user", "user") }
    val password: CJEncryptedString
            by lazy { CJEncryptedString(json, "password", "password") }
    /**
     * The JSON key is all lower case, unlike the property name; changing it would make existing
     * files read the default.
     */
    val hostsfileLocked: CJBoolean
            by lazy { CJBoolean(json, "hostsfilelocked", false) }

    /**
     * True only when all five fields are at their defaults; any one changed field makes it false.
     */
    fun isDefault(): Boolean =
        host.isDefault() &&
                port.isDefault() &&
                user.isDefault() &&
                password.isDefault() &&
                hostsfileLocked.isDefault()
}
