/*
 * Predicate for tour records: true exactly when the tour's status reports isGestartet.
 */
package com.garrolor.furnitourrauch.data.database.common

import com.garrolor.furnitourrauch.data.database.internal.Touren

internal object AnyTourIsGestartet : (Touren.Record) -> Boolean {
    override fun invoke(tour: Touren.Record): Boolean = tour.status.isGestartet
}
