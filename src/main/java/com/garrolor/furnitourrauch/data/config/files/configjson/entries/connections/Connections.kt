/*
 * Wraps the connections section of the config; its entries sit in a JSON array under "list", and
 * each element is wrapped as a Connection.
 */
package com.garrolor.furnitourrauch.data.config.files.configjson.entries.connections

import com.garrolor.furnitourrauch.data.config.tools.CJArray
import com.garrolor.furnitourrauch.data.config.tools.CJObject

import org.json.JSONObject

class Connections(
    val json: JSONObject
)
{
    companion object
    {
        fun get(json: JSONObject?): Connections? = json?.let { Connections(it) }
    }

    /**
     * Built eagerly when Connections is constructed, unlike the lazy accessors elsewhere; the
     * creator wraps elements on read and hands back each Connection's json on write.
     */
    val list: CJArray<Connection> = CJArray(json, "list", emptyList(), object : CJObject.Creator<Connection>
    {
        override fun create(json: JSONObject): Connection = Connection(json)

        override fun json(o: Connection): JSONObject = o.json
    })
}
