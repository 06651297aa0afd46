/*
 * Returns the record's kinder integer as a callable function object.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object KinderGetter: (Teile.Record) -> Int {
    override fun invoke(r: Teile.Record) = r.kinder
}
