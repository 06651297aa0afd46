/*
 * Returns an Entladestellen record's standzeitMinuten Int as a getter function object.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object StandzeitMinutenGetter : (Entladestellen.Record) -> Int {
    override fun invoke(r: Entladestellen.Record) = r.standzeitMinuten
}
