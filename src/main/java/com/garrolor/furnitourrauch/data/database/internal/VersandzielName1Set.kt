/*
 * Stores a String into the versandzielName1 property of an Auftraege record.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal typealias VersandzielName1Set = (Auftraege.Record, String) -> Unit

private val setVersandzielName1: VersandzielName1Set =
    { r, v -> r.versandzielName1 = v }
