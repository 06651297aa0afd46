/*
 * Exposes a Record's auftragNr as a plain function by delegating to its property reference.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object AuftragNrGetter : (Auftraege.Record) -> String by Auftraege.Record::auftragNr
