/*
 * Gives the position at which a String field converter appears in the V5 field list of Auftraege
 * records.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal typealias AuftraegeV5TelefonVAIndex = (RecordFieldConverter<Auftraege.Record, String>) -> Int

internal val indexTelefonVA: AuftraegeV5TelefonVAIndex =
    { Auftraege.Fields.V5.fields.indexOf(it) }
