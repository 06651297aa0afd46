/*
 * Writes the supplied String into the record's statusText property, replacing the old value.
 */
package com.garrolor.furnitourrauch.data.database.internal

private data object StatusTextSetter : (Entladestellen.Record, String) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: String) {
        r.statusText = v
    }
}
