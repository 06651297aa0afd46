/*
 * Stores a String into the versandzielOrt property of an Auftraege record.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal typealias VersandzielOrtSet = (Auftraege.Record, String) -> Unit

private val setVersandzielOrt: VersandzielOrtSet =
    { r, v -> r.versandzielOrt = v }
