/*
 * Exposes a Record's wegbeschreibung1 as a plain function through its property reference.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object Wegbeschreibung1Getter : (Auftraege.Record) -> String by Auftraege.Record::wegbeschreibung1
