/*
 * Reads the wegbeschreibung1 string straight from the given record, without conversion.
 */
package com.garrolor.furnitourrauch.data.database.importing

private object ImportAKFieldsV6CompanionWegbeschreibung1Getter :
    (ImportAK.Record) -> String by { line ->
        line.wegbeschreibung1
    }
