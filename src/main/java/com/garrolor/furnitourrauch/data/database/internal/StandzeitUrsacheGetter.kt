/*
 * Returns the standzeitUrsache String held by the given record, without changing it.
 */
package com.garrolor.furnitourrauch.data.database.internal

private data object StandzeitUrsacheGetter : (Entladestellen.Record) -> String {
    override fun invoke(r: Entladestellen.Record): String {
        return r.standzeitUrsache
    }
}
