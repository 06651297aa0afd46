/*
 * Returns the standzeitMinuten integer of an Entladestellen record as a function value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object StandzeitMinutenGetter : (Entladestellen.Record) -> Int {
    override fun invoke(r: Entladestellen.Record): Int = r.standzeitMinuten
}
