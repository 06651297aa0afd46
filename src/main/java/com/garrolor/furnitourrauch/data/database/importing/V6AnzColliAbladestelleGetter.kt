/*
 * Private function object that returns the anzColliAbladestelle string held by the given
 * ImportAK.Record.
 */
package com.garrolor.furnitourrauch.data.database.importing

private object V6AnzColliAbladestelleGetter : (ImportAK.Record) -> String {
    override fun invoke(r: ImportAK.Record) = r.anzColliAbladestelle
}
