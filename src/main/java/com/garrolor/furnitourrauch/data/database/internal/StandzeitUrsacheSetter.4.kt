/*
 * Writes a string into a record's standzeitUrsache property, overwriting any earlier value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object StandzeitUrsacheSetter : (Entladestellen.Record, String) -> Unit {
    override fun invoke(record: Entladestellen.Record, standzeitUrsache: String) {
        record.standzeitUrsache = standzeitUrsache
    }
}
