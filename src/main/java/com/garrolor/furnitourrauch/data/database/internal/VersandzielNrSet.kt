/*
 * Stores an Int into the versandzielNr property of an Auftraege record.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal typealias VersandzielNrSet = (Auftraege.Record, Int) -> Unit

private val setVersandzielNr: VersandzielNrSet =
    { r, i -> r.versandzielNr = i }
