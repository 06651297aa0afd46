/*
 * Reads the versandzielOrt text of an Auftraege record, unchanged.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal typealias VersandzielOrtGet = (Auftraege.Record) -> String

private val getVersandzielOrt: VersandzielOrtGet =
    { r -> r.versandzielOrt }
