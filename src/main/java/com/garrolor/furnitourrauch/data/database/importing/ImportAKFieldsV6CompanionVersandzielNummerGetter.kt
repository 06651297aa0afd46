/*
 * Reads a record's nullable versandzielNr, passing null through unchanged to callers.
 */
package com.garrolor.furnitourrauch.data.database.importing

private object ImportAKFieldsV6CompanionVersandzielNummerGetter :
    (ImportAK.Record) -> Int? by { line ->
        line.versandzielNr
    }
