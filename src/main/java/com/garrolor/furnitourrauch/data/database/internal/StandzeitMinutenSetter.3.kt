/*
 * Function object assigning the given Int to a record's standzeitMinuten, changing that record.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object StandzeitMinutenSetter : (Entladestellen.Record, Int) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: Int) {
        r.standzeitMinuten = v
    }
}
