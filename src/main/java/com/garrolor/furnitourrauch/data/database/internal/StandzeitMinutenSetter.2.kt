/*
 * Stores the given Int into the record's standzeitMinuten field, changing that record in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object StandzeitMinutenSetter : (Entladestellen.Record, Int) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: Int) {
        r.standzeitMinuten = v
    }
}
