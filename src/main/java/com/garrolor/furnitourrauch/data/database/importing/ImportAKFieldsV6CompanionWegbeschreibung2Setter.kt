/*
 * Assigns the given string to the record's wegbeschreibung2, mutating that record.
 */
package com.garrolor.furnitourrauch.data.database.importing

private object ImportAKFieldsV6CompanionWegbeschreibung2Setter :
    (ImportAK.Record, String) -> Unit by { line, value ->
        line.wegbeschreibung2 = value
    }
