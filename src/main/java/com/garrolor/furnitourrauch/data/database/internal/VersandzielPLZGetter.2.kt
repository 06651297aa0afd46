/*
 * Exposes a Record's versandzielPLZ as a plain function through its property reference.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object VersandzielPLZGetter : (Auftraege.Record) -> String by Auftraege.Record::versandzielPLZ
