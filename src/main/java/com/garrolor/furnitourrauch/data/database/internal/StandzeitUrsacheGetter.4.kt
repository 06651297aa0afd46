/*
 * Returns an Entladestellen record's standzeitUrsache string as a getter function object.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object StandzeitUrsacheGetter : (Entladestellen.Record) -> String {
    override fun invoke(r: Entladestellen.Record) = r.standzeitUrsache
}
