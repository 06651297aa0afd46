/*
 * Reads a record's verladeAusfallGrund by delegating invocation to the property reference.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object VerladeAusfallGrundGetter : (ImportPS.Record) -> String by ImportPS.Record::verladeAusfallGrund
