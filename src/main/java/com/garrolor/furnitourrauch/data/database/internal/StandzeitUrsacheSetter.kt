/*
 * Replaces the record's standzeitUrsache property with the supplied String value.
 */
package com.garrolor.furnitourrauch.data.database.internal

private data object StandzeitUrsacheSetter : (Entladestellen.Record, String) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: String) {
        r.standzeitUrsache = v
    }
}
