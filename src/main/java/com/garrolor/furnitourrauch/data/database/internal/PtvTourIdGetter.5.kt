/*
 * Function object returning an Entladestellen record's ptvTourId string as stored.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object PtvTourIdGetter : (Entladestellen.Record) -> String {
    override fun invoke(r: Entladestellen.Record): String {
        return r.ptvTourId
    }
}
