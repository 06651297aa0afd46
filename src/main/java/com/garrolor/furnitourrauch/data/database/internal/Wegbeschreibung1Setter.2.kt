/*
 * Writes a String into a Record's wegbeschreibung1 by delegating to that property's setter
 * reference.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object Wegbeschreibung1Setter : (Auftraege.Record, String) -> Unit by Auftraege.Record::wegbeschreibung1.setter
