/*
 * Returns the statusText property of the given Teile record unchanged.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal data object StatusTextGetter : (Teile.Record) -> String {
    override fun invoke(r: Teile.Record) = r.statusText
}
