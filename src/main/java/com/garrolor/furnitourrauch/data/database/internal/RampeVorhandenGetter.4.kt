/*
 * Returns an Entladestellen record's rampeVorhanden flag as a getter function object.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object RampeVorhandenGetter : (Entladestellen.Record) -> Boolean {
    override fun invoke(r: Entladestellen.Record) = r.rampeVorhanden
}
