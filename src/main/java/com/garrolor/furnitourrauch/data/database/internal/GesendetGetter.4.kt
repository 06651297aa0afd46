/*
 * Reads the gesendet flag from the record's contentState through isGesendet.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object GesendetGetter : (Entladestellen.Record) -> Boolean {
    override fun invoke(r: Entladestellen.Record) = r.contentState.isGesendet
}
