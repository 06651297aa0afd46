/*
 * Writes a String into a Record's wegbeschreibung2 by delegating to that property's setter
 * reference.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object Wegbeschreibung2Setter : (Auftraege.Record, String) -> Unit by Auftraege.Record::wegbeschreibung2.setter
