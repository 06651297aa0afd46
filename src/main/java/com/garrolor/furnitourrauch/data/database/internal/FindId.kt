/*
 * Returns the given tour number unchanged, as a String-to-String function object.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object FindId : (String) -> String {
    override fun invoke(tourNr: String): String {
        return tourNr
    }
}
