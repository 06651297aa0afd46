/*
 * Reads the versandzielNr of an Auftraege record as an Int.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal typealias VersandzielNrGet = (Auftraege.Record) -> Int

private val getVersandzielNr: VersandzielNrGet =
    { r -> r.versandzielNr }
