/*
 * Writes a String into a Record's auftragNr by delegating to that property's setter reference.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object AuftragNrSetter : (Auftraege.Record, String) -> Unit by Auftraege.Record::auftragNr.setter
