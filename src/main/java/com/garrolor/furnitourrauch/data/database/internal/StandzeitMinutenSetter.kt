/*
 * Assigns the supplied Int to the record's standzeitMinuten property, replacing its old value.
 */
package com.garrolor.furnitourrauch.data.database.internal

private data object StandzeitMinutenSetter : (Entladestellen.Record, Int) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: Int) {
        r.standzeitMinuten = v
    }
}
