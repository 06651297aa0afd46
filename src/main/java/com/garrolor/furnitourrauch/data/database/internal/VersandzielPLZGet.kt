/*
 * Reads the versandzielPLZ of an Auftraege record as a String.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal typealias VersandzielPLZGet = (Auftraege.Record) -> String

private val getVersandzielPLZ: VersandzielPLZGet =
    { r -> r.versandzielPLZ }
