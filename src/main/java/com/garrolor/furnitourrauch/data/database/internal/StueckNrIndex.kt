/*
 * Locates an Int converter in the V1 field list by equality; unlisted converters yield -1.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object StueckNrIndex : (RecordFieldConverter<Teile.Record, Int>) -> Int by { Teile.Fields.V1.fields.indexOf(it) }
