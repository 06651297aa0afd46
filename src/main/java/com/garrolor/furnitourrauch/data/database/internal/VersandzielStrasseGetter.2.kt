/*
 * Exposes a Record's versandzielStrasse as a plain function through its property reference.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object VersandzielStrasseGetter : (Auftraege.Record) -> String by Auftraege.Record::versandzielStrasse
