/*
 * Passes a string through unchanged, as a one-argument function object.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object TourenCompanionFunIdToString1 : (String) -> String {
    override fun invoke(it: String) = it
}
