/*
 * Takes the sent flag from the record's contentState rather than from a field of its own.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object GesendetGetter : (Entladestellen.Record) -> Boolean {
    override fun invoke(r: Entladestellen.Record) = r.contentState.isGesendet
}
