/*
 * Returns the masze string held by a given Teile record.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object MaszeGetter : (Teile.Record) -> String {
    override fun invoke(r: Teile.Record): String = r.masze
}
