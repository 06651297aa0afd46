/*
 * Reads the versandzielStrasse string straight from the given record, without conversion.
 */
package com.garrolor.furnitourrauch.data.database.importing

private object ImportAKFieldsV6CompanionVersandzielStrasseGetter :
    (ImportAK.Record) -> String by { line ->
        line.versandzielStrasse
    }
