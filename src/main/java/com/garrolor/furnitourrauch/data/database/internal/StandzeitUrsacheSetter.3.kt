/*
 * Function object storing the given string into a record's standzeitUrsache, changing that record.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object StandzeitUrsacheSetter : (Entladestellen.Record, String) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: String) {
        r.standzeitUrsache = v
    }
}
