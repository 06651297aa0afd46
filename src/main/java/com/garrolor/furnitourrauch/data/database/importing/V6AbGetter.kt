/*
 * Private function object that returns the ab string held by the given ImportAK.Record.
 */
package com.garrolor.furnitourrauch.data.database.importing

private object V6AbGetter : (ImportAK.Record) -> String {
    override fun invoke(r: ImportAK.Record) = r.ab
}
