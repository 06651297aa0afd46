/*
 * Returns the position of a string field converter within the V6 field list, or -1 when it is
 * absent.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object ImportAKFieldsV6CompanionWegbeschreibung2Index :
    (RecordFieldConverter<ImportAK.Record, String>) -> Int by { field ->
        ImportAK.Fields.V6.fields.indexOf(field)
    }
