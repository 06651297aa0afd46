/*
 * Function object returning a record's auftraege count, which may be null.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object AuftraegeGetter : (Entladestellen.Record) -> Int? {
    override fun invoke(r: Entladestellen.Record): Int? {
        return r.auftraege
    }
}
