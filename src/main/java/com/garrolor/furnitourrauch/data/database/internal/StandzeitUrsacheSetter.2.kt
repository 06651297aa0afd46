/*
 * Stores the given string into the record's standzeitUrsache field, changing that record in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object StandzeitUrsacheSetter : (Entladestellen.Record, String) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: String) {
        r.standzeitUrsache = v
    }
}
