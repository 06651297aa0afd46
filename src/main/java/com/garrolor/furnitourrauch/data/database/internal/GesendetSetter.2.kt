/*
 * Accepts a sent flag and discards it, because GesendetGetter reads contentState instead.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object GesendetSetter : (Entladestellen.Record, Boolean) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: Boolean) {
        //Do Nothing
    }
}
