/*
 * Function object that sets a record's rampeVorhanden flag to the given Boolean, changing that
 * record in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object EntladestellenRampeVorhandenSetter : (Entladestellen.Record, Boolean) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: Boolean) {
        r.rampeVorhanden = v
    }
}
