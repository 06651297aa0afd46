/*
 * Wraps one connection entry's JSONObject and exposes its settings as accessors that read and
 * write that same object, so edits made through them land in the shared JSON. Each accessor is
 * built lazily on first use, from a key name and a default value. The nested protocol settings
 * (ftp, sftp, webservice, ntp) are child objects taken through CJObject.getChild. Each child gets
 * a creator that wraps a JSONObject and returns the wrapped json when the child is written back.
 * createNew starts from an empty object and gives it a fresh id.
 */
package com.garrolor.furnitourrauch.data.config.files.configjson.entries.connections

import com.garrolor.furnitourrauch.common.data.TypeConverterInterface
import com.garrolor.furnitourrauch.common.extensions.UUIDTools
import com.garrolor.furnitourrauch.data.config.tools.CJBoolean
import com.garrolor.furnitourrauch.data.config.tools.CJCustom
import com.garrolor.furnitourrauch.data.config.tools.CJObject
import com.garrolor.furnitourrauch.data.config.tools.CJString
import com.garrolor.furnitourrauch.data.config.tools.CJUuid

import org.json.JSONObject

class Connection(
    val json: JSONObject
)
{
    enum class Type
    {
        FTP,
        FTPS,
        SFTP
    }

    companion object
    {
        // A null json gives a null result instead of a wrapper around nothing.
        fun get(json: JSONObject?): Connection? = json?.let { Connection(it) }

        fun createNew(): Connection = Connection(JSONObject()).also {
            // Setting the id here builds the lazy id accessor on the new object; without this step
            // a new entry keeps the UUIDTools.Companion.empty default as its id.
            it.id.value = UUIDTools.create()
        }
    }

    val id: CJUuid by lazy { CJUuid(json, "id", UUIDTools.Companion.empty) }
    val name: CJString by lazy { CJString(json, "name", "") }
    val enabled: CJBoolean by lazy { CJBoolean(json, "enabled", false) }
    val type: CJCustom<Type> by lazy {
        CJCustom(json, "type", Type.FTP, object : TypeConverterInterface<Type, String>
        {
            // Enum valueOf is case-sensitive and throws IllegalArgumentException for any text
            // other than FTP, FTPS or SFTP; there is no fallback here, unlike the FTP mode
            // converter.
            override fun toSelf(foreign: String): Type = Type.valueOf(foreign)

            override fun toForeign(self: Type): String = self.toString()
        })
    }
    val disconnectAfterTransfer: CJBoolean by lazy { CJBoolean(json, "disconnectAfterTransfer", false) }
    /**
     * The child creator maps both ways: create wraps the stored JSONObject, and json returns the
     * wrapper's own object, so the child and this entry share one tree.
     */
    val ftp: ConnectionFTP by lazy {
        CJObject.getChild(json, "ftp", object : CJObject.Creator<ConnectionFTP>
        {
            override fun create(json: JSONObject): ConnectionFTP = ConnectionFTP(json)

            override fun json(o: ConnectionFTP): JSONObject = o.json
        })
    }
    val sftp: ConnectionSFTP by lazy {
        CJObject.getChild(json, "sftp", object : CJObject.Creator<ConnectionSFTP>
        {
            override fun create(json: JSONObject): ConnectionSFTP = ConnectionSFTP(json)

            override fun json(o: ConnectionSFTP): JSONObject = o.json
        })
    }
    val webservice: Webservice by lazy {
        CJObject.getChild(json, "webservice", object : CJObject.Creator<Webservice>
        {
            override fun create(json: JSONObject): Webservice = Webservice(json)

            override fun json(o: Webservice): JSONObject = o.json
        })
    }
    val ntp: Ntp by lazy {
        CJObject.getChild(json, "ntp", object : CJObject.Creator<Ntp>
        {
            override fun create(json: JSONObject): Ntp = Ntp(json)

            override fun json(o: Ntp): JSONObject = o.json
        })
    }
}
