/*
 * Overwrites a Teile record's kinder value with the given integer.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object KinderSetter : (Teile.Record, Int) -> Unit {
    override fun invoke(r: Teile.Record, i: Int) { r.kinder = i }
}
