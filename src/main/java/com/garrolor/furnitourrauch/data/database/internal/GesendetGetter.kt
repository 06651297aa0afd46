/*
 * Derives gesendet from the record's contentState instead of reading a stored Boolean.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Record

internal object GesendetGetter : (Record) -> Boolean {
    override fun invoke(r: Record): Boolean = r.contentState.isGesendet
}
