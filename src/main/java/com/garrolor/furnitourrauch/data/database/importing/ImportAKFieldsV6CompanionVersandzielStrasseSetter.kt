/*
 * Assigns the given string to the record's versandzielStrasse, mutating that record.
 */
package com.garrolor.furnitourrauch.data.database.importing

private object ImportAKFieldsV6CompanionVersandzielStrasseSetter :
    (ImportAK.Record, String) -> Unit by { line, value ->
        line.versandzielStrasse = value
    }
