/*
 * Assigns the given string to the record's versandzielOrt, mutating that record.
 */
package com.garrolor.furnitourrauch.data.database.importing

private object ImportAKFieldsV6CompanionVersandzielOrtSetter :
    (ImportAK.Record, String) -> Unit by { line, value ->
        line.versandzielOrt = value
    }
