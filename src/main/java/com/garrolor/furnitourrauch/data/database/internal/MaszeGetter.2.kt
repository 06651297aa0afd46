/*
 * Returns the record's masze string as a callable function object.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object MaszeGetter: (Teile.Record) -> String {
    override fun invoke(r: Teile.Record) = r.masze
}
