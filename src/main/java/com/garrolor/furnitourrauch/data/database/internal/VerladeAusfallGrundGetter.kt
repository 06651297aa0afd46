/*
 * Exposes the record's verladeAusfallGrund string as a function from record to string.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object VerladeAusfallGrundGetter : (Teile.Record) -> String by Teile.Record::verladeAusfallGrund
