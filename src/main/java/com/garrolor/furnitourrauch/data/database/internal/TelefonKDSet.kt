/*
 * Stores a String into the telefonKD property of an Auftraege record.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal typealias TelefonKDSet = (Auftraege.Record, String) -> Unit

private val setTelefonKD: TelefonKDSet =
    { r, v -> r.telefonKD = v }
