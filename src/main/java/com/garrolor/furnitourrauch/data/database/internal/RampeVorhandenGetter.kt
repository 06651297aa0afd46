/*
 * Returns the stored rampeVorhanden flag of an Entladestellen record as a Boolean.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Record

internal object RampeVorhandenGetter : (Record) -> Boolean {
    override fun invoke(r: Record): Boolean = r.rampeVorhanden
}
