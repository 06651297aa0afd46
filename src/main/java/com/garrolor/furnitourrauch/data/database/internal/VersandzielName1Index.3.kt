/*
 * Gives the position at which a String field converter appears in the V5 field list of Auftraege
 * records, for versandzielName1.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal typealias AuftraegeV5VersandzielName1Index = (RecordFieldConverter<Auftraege.Record, String>) -> Int

internal val indexVersandzielName1: AuftraegeV5VersandzielName1Index =
    { Auftraege.Fields.V5.fields.indexOf(it) }
