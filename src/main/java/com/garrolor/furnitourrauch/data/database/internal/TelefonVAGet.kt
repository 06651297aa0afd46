/*
 * Reads the telefonVA text of an Auftraege record, unchanged.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal typealias TelefonVAGet = (Auftraege.Record) -> String

private val getTelefonVA: TelefonVAGet =
    { r -> r.telefonVA }
