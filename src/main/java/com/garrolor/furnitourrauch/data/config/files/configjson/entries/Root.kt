/*
 * Wraps the root JSON object of the configuration and exposes each top-level section as a typed
 * wrapper object. Each section is built lazily, on first access, by CJObject.getChild. The creator
 * object passed with it wraps a child JSONObject in the section class and hands back that
 * wrapper's own json. Every wrapper keeps the JSONObject it was given rather than a parsed copy.
 * The log mail section additionally fills in built-in provider, account and address settings when
 * it is found untouched. Construction always resets the file info value, so it is the one section
 * read as soon as a Root exists.
 */
package com.garrolor.furnitourrauch.data.config.files.configjson.entries

import com.garrolor.furnitourrauch.data.config.files.configjson.entries.clients.Clients
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.smtp.SmtpLogfile
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.smtp.SmtpTour
import com.garrolor.furnitourrauch.data.config.tools.CJObject
import com.garrolor.furnitourrauch.data.config.tools.CJString
import com.garrolor.furnitourrauch.transfer.email.EMail
import com.garrolor.furnitourrauch.transfer.email.KnownEMailProvider
import org.json.JSONObject

class Root(val json: JSONObject) {

    /**
     * Read from key "fileinfo", with "config.json" as its default value.
     */
    val fileinfo: CJString by lazy { CJString(json, "fileinfo", "config.json"); }

    val common: Common by lazy {
        // Each creator has two halves: create wraps the child object, and json returns the backing
        // object of an existing wrapper.
        CJObject.getChild(json, "common", object : CJObject.Creator<Common> {
            override fun create(json: JSONObject): Common {
                return Common(json)
            }

            override fun json(o: Common): JSONObject {
                return o.json
            }
        }
        )
    }

    val remoteDirs: RemoteDirs by lazy {
        CJObject.getChild(
            json,
            "ftpDirs",
            object : CJObject.Creator<RemoteDirs> {
                override fun create(json: JSONObject): RemoteDirs {
                    return RemoteDirs(json)
                }

                override fun json(o: RemoteDirs): JSONObject {
                    return o.json
                }
            }
        )
    }
    val packet: Packet by lazy {
        CJObject.getChild(
            json,
            "packet",
            object : CJObject.Creator<Packet> {
                override fun create(json: JSONObject): Packet {
                    return Packet(json)
                }

                override fun json(o: Packet): JSONObject {
                    return o.json
                }
            }
        )
    }
    /**
     * No type is declared here; it is inferred from the SmtpTour creator given to getChild.
     */
    val smtpTour by lazy {
        CJObject.getChild(
            json,
            "smtp",
            object : CJObject.Creator<SmtpTour> {
                override fun create(json: JSONObject): SmtpTour {
                    return SmtpTour(json)
                }

                override fun json(o: SmtpTour): JSONObject {
                    return o.json
                }
            }
        )
    }

    val smtpLogfile: SmtpLogfile by lazy {
        CJObject.getChild(
            json,
            "smtplogfile",
            object : CJObject.Creator<SmtpLogfile> {
                override fun create(json: JSONObject): SmtpLogfile {
                    val smtp = SmtpLogfile(json)
                    // An untouched log mail configuration gets the built-in provider settings
                    if (smtp.isDefault()) {

                        // Both the settings and the credentials come from the same known provider
                        // entry, so the host parameters and the account stay consistent.
                        val provider: EMail.Provider = KnownEMailProvider.Kasserver.provider()
                        val authenticator: EMail.Authenticator =
                            KnownEMailProvider.Kasserver.authenticator()


                        // Without clearing, the default placeholder parameter would stay ahead of
                        // the provider properties.
                        smtp.provider.parameters.items.clear()
                        // Each property pair gives the parameter key as first and its value as
                        // second.
                        provider.properties.forEach { property ->
                            smtp.provider.parameters.items.add(
                                SmtpParameter.get(
                                    property.first,
                                    property.second
                                )
                            )
                        }
                        // Items are edited in place, then write() is called once, after the whole
                        // list is built.
                        smtp.provider.parameters.write();

                        smtp.authenticator.user.value = authenticator.user
                        smtp.authenticator.password.value = authenticator.password
                        smtp.from.value = "logsender@mailer.example"
                        smtp.to.value = "support@mailer.example"
                        // Copy recipients are explicitly set to null rather than left at their
                        // defaults.
                        smtp.cc.setValue(null)
                        smtp.bcc.setValue(null)
                    }
                    // A section that already differs from its defaults comes back unchanged.
                    return smtp
                }

                override fun json(o: SmtpLogfile): JSONObject {
                    return o.json
                }
            }
        )
    }

    val unloadingPoint: UnloadingPoint by lazy {
        CJObject.getChild(json, "unloadingPoint", object : CJObject.Creator<UnloadingPoint> {
            override fun create(json: JSONObject): UnloadingPoint {
                return UnloadingPoint(json)
            }

            override fun json(o: UnloadingPoint): JSONObject {
                return o.json
            }
        })
    }

    val clients: Clients by lazy {
        CJObject.getChild(json, "clients", object : CJObject.Creator<Clients> {
            override fun create(json: JSONObject): Clients {
                return Clients(json)
            }

            override fun json(o: Clients): JSONObject {
                return o.json
            }
        })
    }

    init {
        // This must stay below every lazy declaration: delegate fields are set in textual order,
        // so reading fileinfo earlier would hit an unset delegate. Any stored value is overwritten
        // with the default.
        fileinfo.value = fileinfo.defaultValue
    }

    companion object {
        /**
         * Returns null for a missing JSON object, so callers can pass an optional child directly.
         */
        fun get(json: JSONObject?): Root? {
            return if (json == null) null
            else Root(json)
        }
    }
}
