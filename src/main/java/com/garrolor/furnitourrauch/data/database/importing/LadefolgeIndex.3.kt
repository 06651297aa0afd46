package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

/**
 * Loads the index of a field from the Fields list based on a given field.
 *
 * @return Index of the field
 */
internal val ImportPSV6LadefolgeIndex =
    { it: RecordFieldConverter<ImportPS.Record, String> ->
        ImportPS.Fields.V6.fields.indexOf(
            it
        )
    }
