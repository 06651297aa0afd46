/*
 * Reads the versandzielName2 text of an Auftraege record, unchanged.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal typealias VersandzielName2Get = (Auftraege.Record) -> String

private val getVersandzielName2: VersandzielName2Get =
    { r -> r.versandzielName2 }
