/*
 * Exposes a Record's Int versandzielNr as a plain function through the property reference.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object VersandzielNrGetter : (Auftraege.Record) -> Int by Auftraege.Record::versandzielNr
