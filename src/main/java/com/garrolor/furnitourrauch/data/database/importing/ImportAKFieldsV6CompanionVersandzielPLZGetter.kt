/*
 * Reads the versandzielPLZ string straight from the given record, without conversion.
 */
package com.garrolor.furnitourrauch.data.database.importing

private object ImportAKFieldsV6CompanionVersandzielPLZGetter :
    (ImportAK.Record) -> String by { line ->
        line.versandzielPLZ
    }
