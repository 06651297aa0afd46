/*
 * Assigns the given integer to the record's versandzielNr, mutating that record.
 */
package com.garrolor.furnitourrauch.data.database.importing

private object ImportAKFieldsV6CompanionVersandzielNummerSetter :
    (ImportAK.Record, Int) -> Unit by { line, value ->
        line.versandzielNr = value
    }
