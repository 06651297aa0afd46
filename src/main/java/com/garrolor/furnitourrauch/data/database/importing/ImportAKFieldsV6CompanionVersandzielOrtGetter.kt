/*
 * Reads the versandzielOrt string straight from the given record, without conversion.
 */
package com.garrolor.furnitourrauch.data.database.importing

private object ImportAKFieldsV6CompanionVersandzielOrtGetter :
    (ImportAK.Record) -> String by { line ->
        line.versandzielOrt
    }
