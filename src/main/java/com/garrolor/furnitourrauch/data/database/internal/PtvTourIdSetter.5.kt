/*
 * Function object writing the given string into a record's ptvTourId, in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object PtvTourIdSetter : (Entladestellen.Record, String) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: String) {
        r.ptvTourId = v
    }
}
