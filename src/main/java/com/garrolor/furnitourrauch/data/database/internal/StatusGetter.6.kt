/*
 * Returns the record's status Int exactly as it is stored.
 */
package com.garrolor.furnitourrauch.data.database.internal

private data object StatusGetter : (Entladestellen.Record) -> Int {
    override fun invoke(r: Entladestellen.Record): Int {
        return r.status
    }
}
