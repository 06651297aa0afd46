/*
 * Wraps one JSON object describing a client, exposing id, name and foldername as lazy wrappers
 * over keys of that object. Connections comes through CJObject.getChild with a creator that builds
 * a Connections from JSON and hands back its json for storing. Every property reads and writes the
 * one json passed in.
 */
package com.garrolor.furnitourrauch.data.config.files.configjson.entries.clients

import com.garrolor.furnitourrauch.common.extensions.UUIDTools
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.connections.Connections
import com.garrolor.furnitourrauch.data.config.tools.CJObject
import com.garrolor.furnitourrauch.data.config.tools.CJString
import com.garrolor.furnitourrauch.data.config.tools.CJUuid
import org.json.JSONObject

/**
 * Client
 * In der Client werden die Daten des Client konfiguriert.
 */
class Client(
    val json: JSONObject
) {
    //region Variablen
    val id: CJUuid by lazy { CJUuid(json, "id", UUIDTools.empty) }
    val name: CJString by lazy { CJString(json, "name", "") }
    val foldername: CJString by lazy { CJString(json, "foldername", "") }
    val connections: Connections by lazy {
        CJObject.getChild(json, "connections", object : CJObject.Creator<Connections> {
            override fun create(json: JSONObject): Connections = Connections(json)
            override fun json(o: Connections): JSONObject = o.json
        })
    }
    //endregion

    //region Factory
    companion object {
        fun get(json: JSONObject?): Client? {
            if(json == null) return null
            return Client(json)
        }
        /**
         * Starts from an empty JSONObject and assigns a fresh id from UUIDTools.create, so a new
         * client never keeps the UUIDTools.empty fallback.
         */
        fun createNew(): Client {
            val client = Client(JSONObject())
            client.id.value = UUIDTools.create()
            return client
        }
    }
    //endregion
}
