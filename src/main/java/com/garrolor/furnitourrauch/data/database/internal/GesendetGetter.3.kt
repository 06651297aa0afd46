/*
 * Takes the sent flag from contentState.isGesendet, not from a field of its own.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Record

internal object GesendetGetter : (Record) -> Boolean {
    override fun invoke(r: Record) = r.contentState.isGesendet
}
