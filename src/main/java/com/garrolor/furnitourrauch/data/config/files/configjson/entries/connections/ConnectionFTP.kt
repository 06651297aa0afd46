/*
 * Holds FTP settings inside a JSONObject. Host, port, user and password go through encrypted
 * accessors with local defaults such as port 21. The transfer mode is stored as text and goes
 * through a converter that tolerates bad input. modeIsActive turns the mode into the boolean form.
 */
package com.garrolor.furnitourrauch.data.config.files.configjson.entries.connections

import com.garrolor.furnitourrauch.common.data.TypeConverterInterface
import com.garrolor.furnitourrauch.data.config.tools.CJCustom
import com.garrolor.furnitourrauch.data.config.tools.CJEncryptedInt
import com.garrolor.furnitourrauch.data.config.tools.CJEncryptedString

import org.json.JSONObject

class ConnectionFTP(
    val json: JSONObject
)
{
    enum class Mode
    {
        ACTIVE, PASSIVE
    }

    companion object
    {
        fun get(json: JSONObject?): ConnectionFTP? = json?.let { ConnectionFTP(it) }

        val MODE_DEFAULT = Mode.PASSIVE

        // Empty or unknown values fall back to the default mode
        val modeConverter: TypeConverterInterface<Mode, String> = object : TypeConverterInterface<Mode, String>
        {
            // Traced: "" returns PASSIVE before trim runs; " ACTIVE " trims to ACTIVE; " " trims
            // to "" and valueOf throws, giving PASSIVE; "active" fails the case-sensitive valueOf
            // and gives PASSIVE.
            override fun toSelf(foreign: String): Mode =
                foreign.ifEmpty { return MODE_DEFAULT }.trim().let { ft -> try {
                    Mode.valueOf(ft)
                } catch (_: Exception) {
                    MODE_DEFAULT
                } }

            override fun toForeign(self: Mode): String = self.toString()
        }
    }

    val host: CJEncryptedString by lazy { CJEncryptedString(json, "host", "127.0.0.1") }
    val port: CJEncryptedInt by lazy { CJEncryptedInt(json, "port", 21) }
    val user: CJEncryptedString by lazy { CJEncryptedString(json, "user", "user") }
    val password: CJEncryptedString by lazy { CJEncryptedString(json, "password", "password") }
    val mode: CJCustom<Mode> by lazy { CJCustom(json, "mode", MODE_DEFAULT, modeConverter) }

    /**
     * The when has no else branch, so adding a Mode value stops compiling until it is mapped here.
     */
    val modeIsActive: Boolean
        get() = when (mode.value)
        {
            Mode.ACTIVE  -> true
            Mode.PASSIVE -> false
        }
}
