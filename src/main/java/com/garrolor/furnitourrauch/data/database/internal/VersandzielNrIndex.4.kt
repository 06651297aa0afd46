/*
 * Gives the position at which an Int field converter appears in the V5 field list of Auftraege
 * records.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal typealias AuftraegeV5VersandzielNrIndex = (RecordFieldConverter<Auftraege.Record, Int>) -> Int

internal val indexVersandzielNr: AuftraegeV5VersandzielNrIndex =
    { Auftraege.Fields.V5.fields.indexOf(it) }
