/*
 * Writes an Int into an Entladestellen record's standzeitMinuten field as a setter function.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object StandzeitMinutenSetter : (Entladestellen.Record, Int) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: Int) {
        r.standzeitMinuten = v
    }
}
