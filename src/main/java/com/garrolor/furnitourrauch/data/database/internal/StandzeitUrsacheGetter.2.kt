/*
 * Returns the standzeitUrsache string of an Entladestellen record as a function value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object StandzeitUrsacheGetter : (Entladestellen.Record) -> String {
    override fun invoke(r: Entladestellen.Record): String = r.standzeitUrsache
}
