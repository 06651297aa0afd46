/*
 * Returns an Entladestellen record's ptvTourId string as a getter function object.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object PtvTourIdGetter : (Entladestellen.Record) -> String {
    override fun invoke(r: Entladestellen.Record) = r.ptvTourId
}
