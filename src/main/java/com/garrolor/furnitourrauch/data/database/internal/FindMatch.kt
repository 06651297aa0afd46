/*
 * Predicate that checks whether a tour record's tourNr matches a tour number, delegating the
 * comparison to TourID.isSame.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object FindMatch : (Touren.Record, String) -> Boolean {
    override fun invoke(tour: Touren.Record, tourNr: String): Boolean {
        return TourID.isSame(tour.tourNr, tourNr)
    }
}
