/*
 * Assigns a non-null String to the record's laufendeNummerLadeliste, changing the passed record in
 * place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object LaufendeNummerLadelisteSetter : Function2<Auftraege.Record, String, Unit> {

    override fun invoke(r: Auftraege.Record, v: String): Unit = run { r.laufendeNummerLadeliste = v }

}
