/*
 * Exposes a Record's wegbeschreibung2 as a plain function through its property reference.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object Wegbeschreibung2Getter : (Auftraege.Record) -> String by Auftraege.Record::wegbeschreibung2
