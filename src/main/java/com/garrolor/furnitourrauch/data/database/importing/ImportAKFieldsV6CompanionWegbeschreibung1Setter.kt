/*
 * Assigns the given string to the record's wegbeschreibung1, mutating that record.
 */
package com.garrolor.furnitourrauch.data.database.importing

private object ImportAKFieldsV6CompanionWegbeschreibung1Setter :
    (ImportAK.Record, String) -> Unit by { line, value ->
        line.wegbeschreibung1 = value
    }
