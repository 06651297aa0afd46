/*
 * Reads the versandzielName1 text of an Auftraege record, unchanged.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal typealias VersandzielName1Get = (Auftraege.Record) -> String

private val getVersandzielName1: VersandzielName1Get =
    { r -> r.versandzielName1 }
