/*
 * Returns the rampeVorhanden flag of an Entladestellen record as a function value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object RampeVorhandenGetter : (Entladestellen.Record) -> Boolean {
    override fun invoke(r: Entladestellen.Record): Boolean = r.rampeVorhanden
}
