/*
 * Reads the telefonKD text of an Auftraege record, unchanged.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal typealias TelefonKDGet = (Auftraege.Record) -> String

private val getTelefonKD: TelefonKDGet =
    { r -> r.telefonKD }
