/*
 * Holds the configured clients as a CJArray over the key "list" of the wrapped object. Its creator
 * turns each element into a Client and returns that client's json when stored.
 */
package com.garrolor.furnitourrauch.data.config.files.configjson.entries.clients

import com.garrolor.furnitourrauch.data.config.tools.CJArray
import com.garrolor.furnitourrauch.data.config.tools.CJObject
import org.json.JSONObject
import java.util.UUID

/**
 * Clients
 * In der Clients Klasse k√∂nnen die Clients konfiguriert werden.
 */
class Clients (
    val json: JSONObject
) {
    //region Variablen
    val list: CJArray<Client>
    //endregion

    //region Initialisieren
    init {
        // Built on every construction before list is assigned. It holds one client with a preset
        // name and folder, and the random id from createNew is replaced by the fixed ID_RAUCH.
        val defaultClients = listOf(Client.createNew().also {
            it.name.value = "Rauch"
            it.foldername.value = "rauch"
            it.id.value = ID_RAUCH
        })
        list = CJArray(json, "list", defaultClients, object : CJObject.Creator<Client> {
            override fun create(json: JSONObject): Client = Client(json)
            override fun json(o: Client): JSONObject = o.json
        })
    }
    //endregion

    //region Factory
    companion object {
        val ID_RAUCH: UUID = UUID.fromString("00000000-0000-0000-0000-000000000001")

        fun get(json: JSONObject?): Clients? {
            if (json == null) return null
            return Clients(json)
        }
    }
    //endregion
}
