/*
 * Function object returning a record's teile count, which may be null.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object TeileGetter : (Entladestellen.Record) -> Int? {
    override fun invoke(r: Entladestellen.Record): Int? {
        return r.teile
    }
}
