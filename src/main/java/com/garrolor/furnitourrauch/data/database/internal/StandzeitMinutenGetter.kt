/*
 * Returns the standzeitMinuten Int of the given record, reading it directly.
 */
package com.garrolor.furnitourrauch.data.database.internal

private data object StandzeitMinutenGetter : (Entladestellen.Record) -> Int {
    override fun invoke(r: Entladestellen.Record): Int {
        return r.standzeitMinuten
    }
}
