/*
 * Function object that returns a Teile record's anschlag string unchanged.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object AnschlagGetter : (Teile.Record) -> String {
    override fun invoke(r: Teile.Record) = r.anschlag
}
