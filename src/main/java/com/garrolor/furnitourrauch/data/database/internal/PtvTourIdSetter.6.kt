/*
 * Writes a String into an Entladestellen record's ptvTourId field as a setter.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object PtvTourIdSetter : (Entladestellen.Record, String) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: String) {
        r.ptvTourId = v
    }
}
