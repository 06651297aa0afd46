/*
 * Function object returning an Entladestellen record's standzeitMinuten as an Int.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object StandzeitMinutenGetter : (Entladestellen.Record) -> Int {
    override fun invoke(r: Entladestellen.Record): Int {
        return r.standzeitMinuten
    }
}
