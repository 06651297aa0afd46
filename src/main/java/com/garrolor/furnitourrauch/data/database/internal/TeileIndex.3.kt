/*
 * Finds the position of an Int field converter within the V5 field order of Auftraege records.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal typealias AuftraegeV5TeileIndex = (RecordFieldConverter<Auftraege.Record, Int>) -> Int

internal val indexTeile: AuftraegeV5TeileIndex =
    { Auftraege.Fields.V5.fields.indexOf(it) }
