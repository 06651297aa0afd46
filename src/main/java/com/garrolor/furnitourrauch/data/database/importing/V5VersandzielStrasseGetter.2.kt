/*
 * Private function object that returns the versandzielStrasse string held by the given
 * ImportAK.Record.
 */
package com.garrolor.furnitourrauch.data.database.importing

private object V5VersandzielStrasseGetter : (ImportAK.Record) -> String {
    override fun invoke(r: ImportAK.Record) = r.versandzielStrasse
}
