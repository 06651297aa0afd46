/*
 * Assigns the given string to the record's versandzielPLZ, mutating that record.
 */
package com.garrolor.furnitourrauch.data.database.importing

private object ImportAKFieldsV6CompanionVersandzielPLZSetter :
    (ImportAK.Record, String) -> Unit by { line, value ->
        line.versandzielPLZ = value
    }
