/*
 * Reads the statusText string of a Teile record as a function object.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object StatusTextGetter : (Teile.Record) -> String {
    override fun invoke(r: Teile.Record) = r.statusText
}
