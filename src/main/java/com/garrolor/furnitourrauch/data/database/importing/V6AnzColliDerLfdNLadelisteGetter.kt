/*
 * Private function object that returns the anzColliDerLfdNLadeliste string held by the given
 * ImportAK.Record.
 */
package com.garrolor.furnitourrauch.data.database.importing

private object V6AnzColliDerLfdNLadelisteGetter : (ImportAK.Record) -> String {
    override fun invoke(r: ImportAK.Record) = r.anzColliDerLfdNLadeliste
}
