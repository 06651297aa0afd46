/*
 * Stores a String into the telefonVA property of an Auftraege record.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal typealias TelefonVASet = (Auftraege.Record, String) -> Unit

private val setTelefonVA: TelefonVASet =
    { r, v -> r.telefonVA = v }
