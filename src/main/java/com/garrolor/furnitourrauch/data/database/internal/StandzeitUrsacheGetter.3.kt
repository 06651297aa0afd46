/*
 * Function object returning an Entladestellen record's standzeitUrsache string as stored.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object StandzeitUrsacheGetter : (Entladestellen.Record) -> String {
    override fun invoke(r: Entladestellen.Record): String {
        return r.standzeitUrsache
    }
}
