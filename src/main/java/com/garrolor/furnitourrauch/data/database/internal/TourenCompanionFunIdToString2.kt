/*
 * Takes no arguments and always yields the fixed text "<null>".
 */
package com.garrolor.furnitourrauch.data.database.internal

private object TourenCompanionFunIdToString2 : () -> String {
    override fun invoke() = "<null>"
}
