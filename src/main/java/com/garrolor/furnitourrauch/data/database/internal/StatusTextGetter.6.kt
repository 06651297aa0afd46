/*
 * Returns the statusText String currently stored in the given record.
 */
package com.garrolor.furnitourrauch.data.database.internal

private data object StatusTextGetter : (Entladestellen.Record) -> String {
    override fun invoke(r: Entladestellen.Record): String {
        return r.statusText
    }
}
