/*
 * Looks up a String converter's position in the V3.CE field list with indexOf, so an unlisted
 * converter gives -1.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object AuftraegeV3CEVersandzielOrtIndex : (RecordFieldConverter<Auftraege.Record, String>) -> Int by { converter: RecordFieldConverter<Auftraege.Record, String> -> Auftraege.Fields.V3.CE.fields.indexOf(converter) }
