/*
 * Stores a String into the versandzielName2 property of an Auftraege record.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal typealias VersandzielName2Set = (Auftraege.Record, String) -> Unit

private val setVersandzielName2: VersandzielName2Set =
    { r, v -> r.versandzielName2 = v }
