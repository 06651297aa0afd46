/*
 * Function object that reads the rampeVorhanden flag from an Entladestellen record.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object RampeVorhandenGetter : (Entladestellen.Record) -> Boolean {
    override fun invoke(r: Entladestellen.Record): Boolean {
        return r.rampeVorhanden
    }
}
