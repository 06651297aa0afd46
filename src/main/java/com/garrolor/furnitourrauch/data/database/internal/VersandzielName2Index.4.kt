/*
 * Gives the position at which a String field converter appears in the V5 field list of Auftraege
 * records, for versandzielName2.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal typealias AuftraegeV5VersandzielName2Index = (RecordFieldConverter<Auftraege.Record, String>) -> Int

internal val indexVersandzielName2: AuftraegeV5VersandzielName2Index =
    { Auftraege.Fields.V5.fields.indexOf(it) }
